/*
 * Builds the request body for a login attempt, filling the password fields in one of two ways
 * chosen by AppConfig.LOGIN_FACE when the constructor runs. With the flag on, the password is
 * AES-encrypted, Base64-encoded and lowercased into userpasswd, and version, completeCode and
 * appType come from the running app rather than from the arguments. With the flag off, those
 * arguments are kept as passed, the password goes to aesPwd through AesEncryptor, and its
 * lowercased MD5 goes to userpasswd. The nested FaceMap holds device and staff details and is
 * attached only through setFaceMap after construction.
 */
package com.yuntongxun.plugin.login.net.model;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import app.core.AesEncryptor;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.Base64Util;
import app.core.Md5Utils;

/**
 * 验证请求发送参数
 */
public class ClientAuth {

    /**
     * The auth argument is stored as codeKey and faceImgBase64 is kept unchanged; with a null or
     * empty password, userpasswd and aesPwd both stay null.
     */
    public ClientAuth(String compId, String loginName, String type, String auth, String imgCode,
        String userpassword, String faceImgBase64, String version, String completeCode, String appType) {

        this.compId = compId;
        this.loginName = loginName;
        this.type = type;
        this.codeKey = auth;
        this.imgCode = imgCode;
        if (AppConfig.LOGIN_FACE) {
            String encryptPwd = null;
            if (!TextUtils.isEmpty(userpassword)) {
                try {
                    KeyGenerator kgen = KeyGenerator.getInstance("AES");
                    kgen.init(128); // 192、256

                    // PKCS5 padding rounds the input up to whole 16-byte blocks, so an 8-byte
                    // password encrypts to one block and a 16-byte password to two, since a full
                    // extra block is added when the length is already a multiple of 16.
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    SecretKeySpec skeySpec = new SecretKeySpec("REPLACE_ME_KEY16".getBytes(), "AES");
                    cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                    // UTF-8 encoding means a non-ASCII character takes more than one byte and
                    // counts that way toward the padded length.
                    byte[] byteContent = userpassword.getBytes(StandardCharsets.UTF_8);
                    byte[] encryptedBytes = cipher.doFinal(byteContent);
                    encryptPwd = Base64Util.encode(encryptedBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Lowercasing is applied to the Base64 text, so the stored value differs from what
                // Base64Util returned whenever that text held capital letters.
                this.userpasswd = encryptPwd.toLowerCase();
            }
            // On this branch the version and completeCode arguments are not read; appType is
            // always "0".
            this.version = AppContextHolder.getVersionName();
            this.completeCode = AppContextHolder.getPackageSha1();
            this.appType = "0";
        } else {
            if (!TextUtils.isEmpty(userpassword)) {
                // The password is sent two ways here: the AesEncryptor ciphertext in aesPwd and
                // the lowercased MD5 digest in userpasswd.
                this.aesPwd = AesEncryptor.encrypt(userpassword);
                this.userpasswd = Md5Utils.md5(userpassword).toLowerCase();
            }
            this.version = version;
            this.completeCode = completeCode;
            this.appType = appType;
        }
        // Assigned after both branches, so the face image is carried the same way whether
        // LOGIN_FACE is on or off.
        this.faceImgBase64 = faceImgBase64;
    }


    /**
     * 企业ID
     */
    private String compId;
    /**
     * 登录用户名&手机号码
     */
    private String loginName;
    /**
     * 用户登录用的密码Md5
     */
    private String userpasswd;
    /**
     * AES密文
     */
    private String aesPwd;
    /**
     * 客户端类型
     */
    private String type;
    /**
     * 验证码相关Key
     */
    private String codeKey;
    /**
     * 验证码
     */
    private String imgCode;

    /**
     * 人脸识别代码
     */
    private String faceImgBase64;

    /**
     * 人脸对象
     */
    private FaceMap faceMap;

    /**
     * 版本号
     */
    private String version;
    /**
     * 完整码
     */
    private String completeCode;
    /**
     * 应用类型
     */
    private String appType;

    public FaceMap getFaceMap() {
        return faceMap;
    }

    public void setFaceMap(FaceMap faceMap) {
        this.faceMap = faceMap;
    }

    /**
     * Device and staff details for a face login. The class has only the default constructor, so
     * every field stays null until its setter is called.
     */
    public static class FaceMap {
        private String app_name;
        private String compName;
        private String device_no;
        private String device_type;
        private String staffNo;

        public String getApp_name() {
            return app_name;
        }

        public String getCompName() {
            return compName;
        }

        public String getDevice_no() {
            return device_no;
        }

        public String getDevice_type() {
            return device_type;
        }

        public String getStaffNo() {
            return staffNo;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public void setDevice_no(String device_no) {
            this.device_no = device_no;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }
    }

}
