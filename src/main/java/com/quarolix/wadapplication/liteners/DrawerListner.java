package com.quarolix.wadapplication.liteners;

public interface DrawerListner {
    /**
     * A single toggle callback; the implementer decides whether to open or close.
     */
    void OpenCloseDrawer();
}
