/*
 * Mutable holder of a user's id, signature, display name and avatar, each null until assigned.
 */
package com.lanlador.base.model;

public class UserModel {
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
}
