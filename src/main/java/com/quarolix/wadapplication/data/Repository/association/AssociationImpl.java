package com.quarolix.wadapplication.data.Repository.association;

/**
 * Association operations; every method returns nothing and reports its result through the
 * implementing repository's LiveData or handlers.
 */
public interface AssociationImpl {

    void getMyOpenAssociations(String token);

    void getMyClosedAssociations(String token);

    void getAssociationDetails(int id, String token);

    void getAllAssociations(String token);

    void getSearchResults(String token, String searchText);

    void joinToAssociation(String token, int id, int contentId);

    void inviteMembers(String token, int contentId, String data);

    void transfer(String token, String targetMemberId, int contentId);

    void deleteMember(int contentId, int memberId);

}
