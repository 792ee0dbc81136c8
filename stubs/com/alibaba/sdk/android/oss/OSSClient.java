/* Stand-in for the Alibaba Cloud OSS Android SDK (uploads to Aliyun OSS; cannot be reached here):
 * the OSS client. putObject asks the credential provider to sign the request, as the SDK does
 * (there is no key here to check the signature, so any answer is taken), stores the file under
 * <app files dir>/oss/<bucket>/<objectKey> and answers success (200, ETag = MD5, the stored path
 * in getServerCallbackReturnBody). A missing file is a ClientException. */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stores uploads as local files instead of sending them to OSS: putObject copies the source to
 * oss/<bucket>/<objectKey> under the app's files dir, hashing it on the way, and returns status
 * 200 with the upper-case MD5 hex as ETag.
 */
public class OSSClient {
    private final Context context;
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.conf = conf == null ? new ClientConfiguration() : conf;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        File source = new File(request.getUploadFilePath());
        if (!source.isFile()) throw new ClientException("File does not exist: " + source);
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        if (credentialProvider instanceof OSSCustomSignerCredentialProvider) {
            SimpleDateFormat fmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            String stringToSign = "PUT\n\napplication/octet-stream\n" + fmt.format(new Date()) + "\n/"
                    + request.getBucketName() + "/" + request.getObjectKey();
            // The signature is discarded and a failure is only logged, so no upload is ever
            // refused over credentials.
            try {
                ((OSSCustomSignerCredentialProvider) credentialProvider).signContent(stringToSign);
            } catch (RuntimeException e) {
                android.util.Log.w("OSSClient", "signContent failed: " + e);
            }
        }
        File target = new File(new File(new File(context.getFilesDir(), "oss"), request.getBucketName()), request.getObjectKey());
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new ClientException("Cannot create " + dir);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md5.update(buf, 0, n);
                out.write(buf, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) hex.append(String.format(Locale.ROOT, "%02X", b));
            return new PutObjectResult(hex.toString(), requestId, 200, target.getAbsolutePath());
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            throw new ClientException("Upload failed: " + e.getMessage(), e);
        }
    }
}
