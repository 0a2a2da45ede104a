/* Stand-in platform server (see PlatformServer): one login (bearer token). */
package com.talrimex.lgtdriver.stubserver;

/** One login: the bearer token, whose account it names, and the role chosen for it. */
public final class Session {

    public final String token;
    public final Account account;
    public final long createdAt;
    /** The current role of this login (null for an account with no role yet). */
    public String role;
    /** When the old phone of this login was confirmed by SMS for a phone change (epoch ms). */
    long phoneChangeVerifiedAt;

    Session(String token, Account account, long createdAt) {
        this.token = token;
        this.account = account;
        this.createdAt = createdAt;
    }

    /** End-user id of the current role, or null. */
    public Integer endUserId() {
        return role == null ? null : account.roles.get(role);
    }
}
