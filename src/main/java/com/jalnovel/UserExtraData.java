/*
 * Empty data holder passed to IUser.submitExtraData; it carries no fields.
 */
package com.jalnovel;

public class UserExtraData {
}
