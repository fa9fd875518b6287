// Stand-in for the chat service client's account manager: the user the client signed in with.
package com.taldelor.api.account;

public final class UserManager {
    private static String currentUser;

    public static void signIn(String user) {
        currentUser = user;
    }

    public static String getCurrentUser() {
        return currentUser;
    }
}
