/*
 * Static wrapper over Hawk key-value storage holding the signed-in user's name, ids, token, role,
 * college list and school; each setter and getter reads or writes one fixed key. init must run
 * before any other method, and logout clears every key except the username.
 */
package com.lansano.leader.common.session;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.lansano.leader.entity.LoginResult;

import java.util.List;

public class UserPrefs {

    /**
     * Builds Hawk with its default settings; it must be called once, before any other method here.
     */
    public static void init(Context context) {
        Hawk.init(context).build();
    }

    public static void setUsername(String username) {
        Hawk.put("username", username);
    }

    public static String getUsername() {
        return Hawk.get("username");
    }

    public static void setTeacherId(int teacherId) {
        Hawk.put("teacherId", teacherId);
    }

    /**
     * Hawk returns null for a missing key, and unboxing that to int throws NullPointerException,
     * so read this only after setTeacherId has run.
     */
    public static int getTeacherId() {
        return Hawk.get("teacherId");
    }


    public static void setPassword(String password) {
        Hawk.put("password", password);
    }


    public static void setToken(String token) {
        Hawk.put("token", token);
    }

    public static String getToken() {
        return Hawk.get("token");
    }

    public static void setRoleId(int roleId) {
        Hawk.put("roleId", roleId);
    }

    /**
     * Same rule as getTeacherId: the key must have been set, or unboxing null throws.
     */
    public static int getRoleId() {
        return Hawk.get("roleId");
    }

    public static void setColleges(List<LoginResult.DataBean> colleges) {
        Hawk.put("colleges", colleges);
    }

    public static List<LoginResult.DataBean> getColleges() {
        // Null when no list has been stored.
        return Hawk.get("colleges");
    }

    public static void setLeadName(String leadName) {
        Hawk.put("leadName", leadName);
    }

    public static String getLeadName() {
        // Falls back to a fixed default name when none is stored.
        return Hawk.get("leadName","领导");
    }

    public static void setLogin(boolean isLogin) {
        Hawk.put("isLogin", isLogin);
    }

    public static boolean isLogin() {
        // Defaults to false, so a fresh install or a cleared store counts as logged out.
        return Hawk.get("isLogin", false);
    }

    public static void setSchoolId(String schoolId) {
        Hawk.put("schoolId", schoolId);
    }

    public static String getSchoolId() {
        return Hawk.get("schoolId");
    }

    public static void setSchoolName(String schoolName) {
        Hawk.put("schoolName", schoolName);
    }

    public static String getSchoolName() {
        return Hawk.get("schoolName");
    }
    /**
     * The username is read before Hawk.deleteAll() and written back afterwards, so it is kept
     * across logout.
     */
    public static void logout(){
        String username = getUsername();
        Hawk.deleteAll();
        setUsername(username);
    }
}
