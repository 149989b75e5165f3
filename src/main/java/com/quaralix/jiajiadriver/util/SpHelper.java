/*
 * Stores app settings and the signed-in user's data in SharedPreferences, with every value,
 * including ints, booleans and doubles, kept as an encrypted string. Typed getters and setters
 * convert to and from text and all go through setString and getString, which encrypt and decrypt.
 * The short overloads use the PREFS_NAME file, while the first-launch and map road flags live in
 * OTHER_NAME. It also builds the token header for HTTP requests and keeps user info as JSON.
 */
package com.quaralix.jiajiadriver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.model.UserInfoBean;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;

/**
 * 偏好设置工具类
 */
public class SpHelper {
    /**
     * Source of the encryption key: its MD5 digest is passed to the EncryptUtil routines, so
     * changing it makes every stored value unreadable.
     */
    private static final String KEY = "BEN";
    public static final String PREFS_NAME = "prefs_name";
    public static final String IS_FIRST = "isFirst";
    public static final String IS_FIRST_PERMISSION = "isFirstPermission";
    /**
     * Second preferences file; clearAll() and clear() only touch PREFS_NAME, so values kept here
     * survive them.
     */
    public static final String OTHER_NAME = "other_name";
    public static final String TOKEN = "token";
    public static final String NICKNAME = "nickname";
    public static final String PASSWORD = "password";
    public static final String PHONE = "phone";
    public static final String HEAD_PHOTO = "headPhoto";
    public static final String BALANCE_TYPE = "balance_type";
    public static final String WITH_DRAW_WX = "is_with_draw_wx";
    public static final String WITH_DRAW_ZFB = "is_with_draw_zfb";
    public static final String ID = "id";
    public static final String USER_INFO = "user_info";
    public static final String MAP_ROAD_OPEN = "map_road_open";

    /**
     * 加密字符串
     *
     * @param src 要加密的源字符串
     * @return 返回加密的字符串
     */
    private static String encoderStr(String src) {
        return EncryptUtil.desEncoder(src, EncryptUtil.md5Digest(KEY));
    }

    /**
     * 解密字符串
     *
     * @param crypt 要解密的字符串
     * @return 返回解密的字符串
     */
    private static String decoderStr(String crypt) {
        return EncryptUtil.desDecoder(crypt, EncryptUtil.md5Digest(KEY));
    }

    /**
     * Every write is encrypted first and saved with apply(), which returns before the write
     * reaches disk.
     */
    public static void setString(String prefsName, String name, String val) {
        // 获得SharedPreferences对象
        SharedPreferences sp = MyApp.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(name, encoderStr(val));
        editor.apply();
    }

    public static void setIsFirst(boolean val) {
        setBoolean(OTHER_NAME, IS_FIRST, val);
    }

    public static boolean getIsFirst() {
        return getBoolean(OTHER_NAME, IS_FIRST, true);
    }

    public static void setIsFirstPermission(boolean val) {
        setBoolean(OTHER_NAME, IS_FIRST_PERMISSION, val);
    }

    public static boolean getIsFirstPermission() {
        return getBoolean(OTHER_NAME, IS_FIRST_PERMISSION, true);
    }

    public static void setString(String name, String val) {
        setString(PREFS_NAME, name, val);
    }

    /**
     * A missing key yields def, which is returned as-is; any other stored text is decrypted.
     * Stored text that equals def is also returned without decrypting.
     */
    public static String getString(String prefsName, String name, String def) {
        SharedPreferences sp = MyApp.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String v = sp.getString(name, def);
        if (!def.equals(v)) {
            v = decoderStr(v);
        }
        return v;
    }

    public static String getString(String name, String def) {
        return getString(PREFS_NAME, name, def);
    }

    public static String getString(String name) {
        return getString(PREFS_NAME, name, "");
    }

    public static void setInt(String prefsName, String name, int val) {
        setString(prefsName, name, String.valueOf(val));
    }

    public static void setInt(String name, int val) {
        setInt(PREFS_NAME, name, val);
    }

    /**
     * Missing keys round-trip through text: getInt(BALANCE_TYPE, 0) with nothing stored gets "0"
     * back from getString and parses it to 0; decrypted text that is not an integer makes parseInt
     * throw NumberFormatException.
     */
    public static int getInt(String prefsName, String name, int def) {
        return Integer.parseInt(getString(prefsName, name, String.valueOf(def)));
    }

    public static int getInt(String name, int def) {
        return getInt(PREFS_NAME, name, def);
    }

    public static void setBoolean(String prefsName, String name, boolean val) {
        setString(prefsName, name, String.valueOf(val));
    }

    public static void setBoolean(String name, boolean val) {
        setBoolean(PREFS_NAME, name, val);
    }

    public static boolean getBoolean(String prefsName, String name, boolean def) {
        // Boolean.parseBoolean returns true only for "true" in any letter case, so any other
        // decrypted text reads as false.
        return Boolean.parseBoolean(getString(prefsName, name, String.valueOf(def)));
    }

    public static boolean getBoolean(String name, boolean def) {
        return getBoolean(PREFS_NAME, name, def);
    }

    public static void setDouble(String prefsName, String name, double val) {
        setString(prefsName, name, String.valueOf(val));
    }

    public static void setDouble(String name, double val) {
        setDouble(PREFS_NAME, name, val);
    }

    public static double getDouble(String prefsName, String name, double def) {
        return Double.parseDouble(getString(prefsName, name, String.valueOf(def)));
    }

    public static double getDouble(String name, double def) {
        return Double.parseDouble(getString(PREFS_NAME, name, String.valueOf(def)));
    }

    public static void clearAll() {
        SharedPreferences sp = MyApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }


    /**
     * 清除指定字段
     *
     * @param name 字段名
     */
    public static void clear(String name) {
        // 获得SharedPreferences对象
        SharedPreferences sp = MyApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(name);
        editor.apply();
    }

    /**
     * 获取用户选择的地图路况
     * @return true 开启 false 不开启
     */
    public static boolean isOpenMapRoad(){
        return getBoolean(OTHER_NAME, MAP_ROAD_OPEN, false);
    }

    /***
     * 获取用户令牌
     *
     */
    public static String getToken() {
        return getString(TOKEN);
    }

    /**
     * 获取用户昵称
     */
    public static String getNickname() {
        return getString(NICKNAME);
    }

    /**
     * 获取用户头像
     */
    public static String getHeadPhoto() {
        return getString(HEAD_PHOTO);
    }

    /**
     * 获取手机号
     */
    public static String getPhone() {
        return getString(PHONE);
    }

    /**
     * 获取密码
     */
    public static String getPassword() {
        return getString(PASSWORD);
    }

    public static int getBalanceType() {
        return getInt(BALANCE_TYPE, 0);
    }

    public static int getWithDrawWx() {
        return getInt(WITH_DRAW_WX, 0);
    }

    public static int getWithDrawZfb() {
        return getInt(WITH_DRAW_ZFB, 0);
    }

    public static void setOpenMapRoad(boolean val){
        setBoolean(OTHER_NAME, MAP_ROAD_OPEN, val);
    }

    public static void setToken(String val){
        setString(TOKEN,val);
    }

    public static void setNickname(String val){
        setString(NICKNAME,val);
    }

    public static void setHeadPhoto(String val){
        setString(HEAD_PHOTO,val);
    }

    public static void setPhone(String val){
        setString(PHONE,val);
    }

    public static void setPassword(String val){
        setString(PASSWORD,val);
    }

    public static void setBalanceType(int val){
        setInt(BALANCE_TYPE,val);
    }

    public static void setId(String val){
        setString(ID,val);
    }

    public static String getId(){
        return getString(ID);
    }

    /**
     * Header name used by getTokenHeaders; the token goes in exactly as stored, with no prefix.
     */
    public static String getTokenKey(){
        return "Authorization";
    }

    /**
     * Returns null, not an empty header set, when no token is stored, so callers must check for
     * null before attaching it.
     */
    public static HttpHeaders getTokenHeaders(){
        HttpHeaders httpHeaders = new HttpHeaders();
        if(StringUtil.isEmpty(getToken()))
            return null;
        else
            httpHeaders.put(getTokenKey(),getToken());
        return httpHeaders;
    }

    /**
     * 设置用户信息
     */
    public static void setUserInfo(UserInfoBean userInfo){
        // Written with Gson but read back with fastjson in getUserInfo, so field names must map
        // the same way in both libraries; a serialisation exception is only printed and nothing is
        // stored.
        try{
            String str = new Gson().toJson(userInfo);
            setString(USER_INFO,str);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     */
    public static UserInfoBean getUserInfo(){
        // With nothing stored an empty UserInfoBean is returned instead of null; the stored string
        // is read and decrypted twice.
        if(StringUtil.isEmpty(getString(USER_INFO))){
            return new UserInfoBean();
        }else{
            return JSON.parseObject(getString(USER_INFO),UserInfoBean.class);
        }
    }
}
