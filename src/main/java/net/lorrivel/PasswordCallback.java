package net.lorrivel;

/**
 * Gets the password from PasswordDialog, called from its click handler and only with non-empty
 * text.
 */
public interface PasswordCallback {

    /**
     * @param password 密码
     */
    void onPasswordEntered(String password);
}
