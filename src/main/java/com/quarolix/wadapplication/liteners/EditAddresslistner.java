package com.quarolix.wadapplication.liteners;

public interface EditAddresslistner {
    /**
     * Delivers the edited address name with its city and area ids.
     */
    void onEditAddressClick(String name, int cityId, int areaId);
}
