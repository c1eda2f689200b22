package com.elronor.wegoapp.utils.permission.interf;

import java.util.List;

/**
 * Results of one permission request. Java, so that Kotlin implementers may take the lists as List or MutableList.
 */
public interface PermissionsInterface {

    /** Every requested permission is held. */
    void onGrantedAll(int requestCode, List<String> list);

    /** The listed permissions were refused. */
    void onDenied(int requestCode, List<String> list);

    /** The listed permissions were granted (some or all). */
    default void onGranted(int requestCode, List<String> list) {
    }

    /** The request code this listener answers to; 901 is the code requests use when none is set. */
    default int resultCode() {
        return 901;
    }
}
