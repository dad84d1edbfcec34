/*
 * Stand-in for the account SDK's part API (a module the account SDK plugs in); the app only holds
 * one, so it has no members here.
 */
package org.n.account.parts.api;

public interface AccountPartApi {
}
