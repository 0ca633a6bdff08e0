package com.quarolix.wadapplication.data.Repository.associationDetails;

/**
 * Creates associations; the closed variant takes the same fields plus the relation type. Every value
 * is passed as a string.
 */
public interface AssociationDetailsImpl {

    void makePublicAssociation(String apiToken, String type, String title,
                          String note, String startDate, String totalPrice,
                          String membersCount, String onePrice);


    void makeClosedAssociation(String apiToken, String type, String title,
                               String note, String startDate, String totalPrice, String membersCount, String onePrice, String relationType);


}
