package com.user.bean;

/**
 * Reply to changing the password (UserId, AuthCode, OldPassword, Password).
 */
public class ChangePasswordBean {

    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
