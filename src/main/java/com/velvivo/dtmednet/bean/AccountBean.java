package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * DT coin account of a user (findAccount). Travels inside UserInfoBean; no field is read by
 * the existing screens yet.
 */
public class AccountBean implements Serializable {
}
