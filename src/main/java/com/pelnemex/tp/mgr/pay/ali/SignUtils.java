/*
 * Signs text with RSA over SHA-1. The private key arrives as a string the package's Base64 helper
 * decodes into PKCS#8 bytes. The content is signed as UTF-8 bytes, and the signature bytes go back
 * through the same helper's encode. Any failure, such as a bad key, a bad encoding or an unknown
 * algorithm, is printed and becomes a null return, so callers must check for null.
 */
package com.pelnemex.tp.mgr.pay.ali;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class SignUtils {

    /**
     * RSA 签名加密
     */
    private static final String ALGORITHM = "RSA";
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    private static final String DEFAULT_CHARSET = "UTF-8";

    public static String sign(String content, String privateKey) {
        try
        {
            PKCS8EncodedKeySpec priPKCS8 	= new PKCS8EncodedKeySpec( Base64.decode(privateKey) );
            KeyFactory keyf 				= KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey 				= keyf.generatePrivate(priPKCS8);
            Signature signature = Signature
                    .getInstance(SIGN_ALGORITHMS);
            signature.initSign(priKey);
            signature.update( content.getBytes(DEFAULT_CHARSET) );
            byte[] signed = signature.sign();
            return Base64.encode(signed);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
