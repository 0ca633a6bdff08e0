/*
 * Declares the single FAQ request that the FAQ repository carries out.
 */
package com.quarolix.wadapplication.data.Repository.faqs;

public interface FaqImpl {

    void getFaqs();

}
