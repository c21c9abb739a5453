/*
 * Two independent fields describe the signed-in user: a boolean admin flag that defaults to false
 * and a free-text user type that defaults to null. Neither is derived from the other.
 */
package com.as.common;

import java.io.Serializable;

/** The user signed in to the client. */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean admin;
    private String userType;

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
