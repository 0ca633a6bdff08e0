/*
 * Contract for association requests: open, closed, all and searched lists, details, joining,
 * inviting, transferring and removing members. No method returns a value; results arrive through
 * the implementer's own channels.
 */
package com.quarolix.wadapplication.data.Repository.association;

public interface AssociationImpl {

    void getMyOpenAssociations(String token);

    void getMyClosedAssociations(String token);

    void getAssociationDetails(int id, String token);

    void getAllAssociations(String token);

    void getSearchResults(String token, String searchText);

    void joinToAssociation(String token, int associationID, int placeNumber);

    void inviteMembers(String token, int associationID, String data);

    void transfer(String token, String transferName, int associationID);

    void deleteMember(int associationId, int memberId);

}
