package com.quarolix.wadapplication.data.Repository.associationDetails;

/**
 * Creates associations; the closed variant takes the same fields plus invited members. Every value
 * is passed as a string.
 */
public interface AssociationDetailsImpl {

    void makePublicAssociation(String associationTitle, String associationDate, String associationTime,
                          String associationHeadline, String associationDetails, String privacySettings,
                          String associationMemberNumber, String ownerId);


    void makeClosedAssociation(String associationTitle, String associationDate, String associationTime,
                               String associationHeadline, String associationDetails, String privacySettings, String associationMemberNumber, String ownerId, String associationInvitedMembers);


}
