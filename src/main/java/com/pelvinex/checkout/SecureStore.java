/*
 * Keeps a map from keys to entries that is read from a private app file when constructed and
 * rewritten in full, on a background task, after every save. save wraps each value in a
 * StoredEntry and, when the ENCRYPTED or SECURED flag is set, serializes it, encrypts it through
 * CryptoHelper and stores the two results as Base64 strings in the payload and label fields. load
 * reverses this and delivers the result only through a callback. ENCRYPTED entries also need a
 * fingerprint dialog, which requires an activity set beforehand with setActivity. One reserved key
 * instead returns a JSON object describing the device.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class SecureStore implements FingerprintHandler.AuthCallback
{
    // region Fields
    private static char[] keyChars={};
    /**
     * Multiplied by the character index in decodeString and XORed into each table character, so
     * equal table characters decode differently at different positions.
     */
    private static long keyMultiplier=2651644063485282475L;
	private Context context;
    private Activity activity;
	private CryptoHelper crypto;
	/**
	 * In-memory copy of every entry. save changes it first and then writes a snapshot, so the file
	 * lags behind until the background write ends.
	 */
	private HashMap<String, StoredEntry> store;
    private String fileName;
	// endregion

	// region Initialization
    public SecureStore(Context context, String fileName) throws Exception
    {
        this.context=context;
        this.crypto=new CryptoHelper(this.context);
        this.fileName=fileName;
        // A missing, unreadable or incompatible file is not an error. Any exception, including the
        // first run when no file exists yet, falls back to an empty store.
        try
        {
            // Load store
            FileInputStream fis = context.openFileInput(fileName);
            ObjectInputStream is = new ObjectInputStream(fis);
            // Unchecked cast: the file holds whatever map the last WriteFileTask wrote.
            this.store=(HashMap<String, StoredEntry>)is.readObject();
            is.close();
        }
        catch(Exception ex)
        {
            // Store initialization
            this.store=new HashMap<String, StoredEntry>();
        }
    }
	// endregion

	// region Public methods
    public final void setActivity(Activity activity)
    {
        // Activity that hosts the fingerprint dialog. While none is set, load reports ENCRYPTED
        // entries as null.
        this.activity=activity;
    }
    /**
     * After this, loads of ENCRYPTED entries give null until setActivity is called again.
     */
    public final void clearActivity()
    {
        this.activity=null;
    }
    /**
     * A null value deletes the key rather than storing null. When the value is non-null, flags
     * must not be null, since contains is called on it.
     */
    public final void save(String key, Serializable value, EnumSet<CheckoutStep> flags, String title) throws Exception
    {
        if(value==null)
        {
            this.store.remove(key);
            // A copy of the map is handed to the task, so later changes on this thread do not race
            // with the background serialization.
            new WriteFileTask().execute(new HashMap<String, StoredEntry>(this.store), fileName);
        }
        else
        {
            StoredEntry item=new StoredEntry();
            item.setName(title);
            item.setFlags(flags);
            // Plain payload, kept as is unless the protected branch below replaces it.
            item.setPayload(value);
            // SECURED alone means encrypted at rest. ENCRYPTED also makes load ask for a
            // fingerprint before returning the value.
            if(flags.contains(CheckoutStep.ENCRYPTED) || flags.contains(CheckoutStep.SECURED))
            {
                ByteArrayOutputStream baos=new ByteArrayOutputStream();
                ObjectOutputStream oos=new ObjectOutputStream(baos);
                oos.writeObject(value);
                oos.flush();
                byte[] input=baos.toByteArray();
                oos.close();

                // encrypt returns two byte arrays. load passes the second one back to decrypt as
                // the IV, so it is kept in the label field.
                Pair<byte[], byte[]> parts=this.crypto.encrypt(input);
                Pair<String, String> encoded=Pair.create(
                        Base64.encodeToString(parts.first, Base64.NO_WRAP),
                        Base64.encodeToString(parts.second, Base64.NO_WRAP));
                item.setPayload(encoded.first);
                item.setLabel(encoded.second);
            }

            // Save into hash map
            this.store.put(key, item);

            // Save to file
            new WriteFileTask().execute(new HashMap<String, StoredEntry>(this.store), fileName);
        }
    }
    /**
     * Results arrive only through the callback, possibly later from the fingerprint dialog. An
     * unknown key, a failed check or any exception is reported as null, never thrown.
     */
    public final void load(String key, final ResultCallback callback)
    {
        try
        {
            // Serialize device information
            if(key.equalsIgnoreCase(decodeString(34, '\0', 10).intern()))
            {
                // Create JSON object containing device information
                JSONObject root=new JSONObject();
                // Each identifier is a small object with two fields, a type name and a value, and
                // the same two key names are reused for all three entries.
                String keyName=decodeString(72, '\u8ecd', 3).intern();
                Object keyValue=decodeString(75, '\uc575', 6).intern();
                JSONObject device=new JSONObject();
                device.put(keyName, keyValue);
                keyName=decodeString(81, '\u8d0f', 5).intern();
                keyValue= Build.SERIAL;
                device.put(keyName, keyValue);
                keyName=decodeString(72, '\u8ecd', 3).intern();
                keyValue=decodeString(86, '\u4495', 9).intern();
                JSONObject androidId=new JSONObject();
                androidId.put(keyName, keyValue);
                keyName=decodeString(81, '\u8d0f', 5).intern();
                keyValue=Settings.Secure.getString(this.context.getContentResolver(), decodeString(95, '\0', 10).intern());
                androidId.put(keyName, keyValue);
                keyName=decodeString(72, '\u8ecd', 3).intern();
                keyValue=decodeString(105, '\0', 4).intern();
                JSONObject simId=new JSONObject();
                simId.put(keyName, keyValue);
                // The telephony identifier is read only when the check returns 0, which is
                // PackageManager.PERMISSION_GRANTED. Otherwise simId holds only its type field.
                if(ContextCompat.checkSelfPermission(this.context, decodeString(109, '\u4074', 35).intern()) == 0)
                {
                    TelephonyManager telephonyManager=(TelephonyManager)this.context.getSystemService(decodeString(144, '\u0969', 5).intern());
                    String sim= telephonyManager.getDeviceId();
                    keyName=decodeString(81, '\u8d0f', 5).intern();
                    keyValue=sim;
                    simId.put(keyName, keyValue);
                }
                // The three identifier objects go into the array in a fixed order: build serial,
                // Android ID, then telephony ID.
                JSONArray deviceIds=new JSONArray();
                deviceIds.put(device);
                deviceIds.put(androidId);
                deviceIds.put(simId);
                keyName=decodeString(149, '\uf6e6', 7).intern();
                keyValue=decodeString(156, '\0', 7).intern();
                root.put(keyName, keyValue);
                keyName=decodeString(163, '\u83e8', 19).intern();
                keyValue=Build.MANUFACTURER;
                root.put(keyName, keyValue);
                keyName=decodeString(182, '\ubfdb', 11).intern();
                keyValue=Build.VERSION.CODENAME;
                root.put(keyName, keyValue);
                keyName=decodeString(193, '\0', 14).intern();
                keyValue=Build.VERSION.SDK_INT;
                root.put(keyName, keyValue);
                keyName=decodeString(207, '\0', 7).intern();
                keyValue=context.getApplicationContext().getPackageName();
                root.put(keyName, keyValue);
                keyName=decodeString(214, '\0', 10).intern();
                // A fixed number, not read from the device.
                keyValue=21;
                root.put(keyName, keyValue);
                keyName=decodeString(224, '\0', 14).intern();
                keyValue=decodeString(238, '\u6ce8', 5).intern();
                root.put(keyName, keyValue);
                keyName=decodeString(243, '\u05ba', 10).intern();
                keyValue=deviceIds;
                root.put(keyName, keyValue);
                keyName=decodeString(253, '\u4696', 15).intern();
                keyValue= Build.MODEL;
                root.put(keyName, keyValue);
                keyName=decodeString(268, '\0', 16).intern();
                // Uses the same readiness check that load applies before prompting for ENCRYPTED
                // entries.
                keyValue= isFingerprintReady();
                root.put(keyName, keyValue);
                // The JSON object itself is passed, not a string, and nothing is written to the
                // store for this key.
                callback.onResult(root);
                return;
            }

            StoredEntry item=this.store.get(key);

            // Assemble the stored object and invoke the callback
            if(item!=null)
            {
                Object value;
                EnumSet<CheckoutStep> flags=item.getFlags();
                boolean encrypted=flags.contains(CheckoutStep.ENCRYPTED);
                // Either flag means the payload is a Base64 ciphertext string and the label is its
                // Base64 IV, as written by save.
                if(flags.contains(CheckoutStep.SECURED) || encrypted)
                {
                    String payload=(String)item.getPayload();
                    String initializationVector=item.getLabel();

                    // Decrypt
                    byte[] cipher= Base64.decode(payload, Base64.NO_WRAP);
                    byte[] iv=Base64.decode(initializationVector, Base64.NO_WRAP);
                    byte[] decrypted=this.crypto.decrypt(cipher, iv);
                    ByteArrayInputStream bais=new ByteArrayInputStream(decrypted);
                    ObjectInputStream ois=new ObjectInputStream(bais);
                    // Restores the original Serializable, so the caller gets back the same type it
                    // saved.
                    value=ois.readObject();
                }
                else
                {
                    value=item.getPayload();
                }
                // ENCRYPTED entries are decrypted before the fingerprint check, but the value is
                // released only from onSuccess.
                if(encrypted)
                {
                    if(isFingerprintReady())
                    {
                        // The dialog title falls back to a fixed string when the entry's name is
                        // null or empty.
                        String title;
                        if(!TextUtils.isEmpty(item.getName()))
                            title=item.getName();
                        else
                            title=decodeString(44, '\0', 28).intern();
                        // Copied into a final local so the anonymous callback can capture it.
                        final Object valueCopy=value;
                        FingerprintAuthenticator.FingerprintCallback fpCallback=new FingerprintAuthenticator.FingerprintCallback()
                        {
                            @Override
                            public final void onSuccess()
                            {
                                // Invoke callback
                                try
                                {
                                    callback.onResult(valueCopy);
                                }
                                catch(Exception ex)
                                {
                                    // If the caller's own onResult throws, it is called a second
                                    // time with null.
                                    callback.onResult(null);
                                }
                            }
                            @Override
                            public final void onError()
                            {
                                callback.onResult(null);
                            }
                        };
                        // Without a hosting activity no dialog can be shown, so the request fails
                        // at once through onError.
                        if(this.activity==null)
                        {
                            fpCallback.onError();
                            return;
                        }
                        FingerprintManager fingerprintManager=this.activity.getSystemService(FingerprintManager.class);
                        // Passes this store as the fourth argument, which it can take because the
                        // class implements FingerprintHandler.AuthCallback.
                        new FingerprintAuthenticator(this.activity, fingerprintManager, fpCallback, this).showDialog(title);
                        return;
                    }
                    else
                    {
                        // Value is protected by fingerprint, but fingerprint authentication is not available
                        callback.onResult(null);
                        return;
                    }
                }

                // Invoke callback
                callback.onResult(value);
            }
            else
            {
                callback.onResult(null);
            }

        }
        catch(Exception ex)
        {
            // Decryption, deserialization and JSON failures all end here alike.
            callback.onResult(null);
        }
    }
	// endregion

	// region Helpers
    // Decodes an entry of the string table
    private static String decodeString(int offset, char key, int length)
    {
        // Each output character is the table character at offset+i XORed with i times
        // keyMultiplier and with key, and the long result is narrowed to its low 16 bits. For
        // example, with key 0 at i 0 the table character is copied unchanged.
        char[] chars=new char[length];
        for(int i=0; i<length; i++)
        {
            chars[i]=(char)(int)(keyChars[offset+i] ^ i*keyMultiplier ^ key);
        }
        return new String(chars);
    }
    private boolean isFingerprintReady()
    {
        FingerprintManager fingerprintManager=this.context.getSystemService(FingerprintManager.class);
        // The checks short-circuit left to right, so a null manager is never queried. The result
        // is true only with permission granted, hardware present and at least one fingerprint
        // enrolled.
        if(this.context.checkSelfPermission(decodeString(0, '\0', 34).intern())==0 && fingerprintManager!=null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints())
        {
            return true;
        }
        return false;
    }
	// endregion

    // region ResultCallback
    interface ResultCallback
    {
        void onResult(Object result);
    }
    // endregion

	// region Serialization
    final static class SerializableJsonObject implements Serializable
    {
        /**
         * Transient because JSONObject is not Serializable. writeObject and readObject carry it as
         * its string form instead.
         */
        private transient JSONObject object;

        public SerializableJsonObject(JSONObject object)
        {
            this.object=object;
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
        {
            in.defaultReadObject();
            // If the text cannot be parsed, object stays null instead of failing the whole read.
            try
            {
                // read a String and recreate the JsonObject from it
                this.object=new JSONObject(in.readUTF());
            }
            catch(Exception e)
            {
                // Ignore
            }
        }
        private void writeObject(ObjectOutputStream out) throws IOException
        {
            // writeUTF caps the encoded text at 65535 bytes and throws UTFDataFormatException, an
            // IOException, beyond that.
            out.defaultWriteObject();
            // using its toString() function, save the object info as a UTF string.
            out.writeUTF(this.object.toString());
        }
        // getter for the JsonObject
        public final JSONObject getObject()
        {
            return object;
        }
    }
    final static class SerializableJsonArray implements Serializable
    {
        /**
         * Same scheme as SerializableJsonObject, applied to a JSONArray.
         */
        private transient JSONArray array;

        public SerializableJsonArray(JSONArray array)
        {
            this.array=array;
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
        {
            in.defaultReadObject();
            try
            {
                // read a String and recreate the JsonArray from it
                this.array=new JSONArray(in.readUTF());
            }
            catch(Exception e)
            {
                // Ignore
            }
        }
        private void writeObject(ObjectOutputStream out) throws IOException
        {
            out.defaultWriteObject();
            // using its toString() function, save the array info as a UTF string.
            out.writeUTF(this.array.toString());
        }
        // getter for the JsonArray
        public final JSONArray getArray()
        {
            return array;
        }
    }
    /**
     * Raw AsyncTask whose arguments are the map snapshot and the file name, in that order.
     */
    final class WriteFileTask extends AsyncTask
    {
        @Override
        protected final Object doInBackground(Object[] args)
        {
            return writeFile(args);
        }

        private Void writeFile(Object[] args)
        {
            // Write failures are dropped, so save never learns of them, and the in-memory map
            // still holds the change.
            try
            {
                // Save the store into the file
                Serializable data=(Serializable)args[0];
                String secureFileName=(String)args[1];
                // MODE_PRIVATE replaces the file, so each write stores the whole map rather than
                // appending.
                FileOutputStream fos=context.openFileOutput(secureFileName, Context.MODE_PRIVATE);
                ObjectOutputStream os=new ObjectOutputStream(fos);
                os.writeObject(data);
                os.flush();
                os.close();
            }
            catch(IOException ex)
            {
                // Ignore
            }
            return null;
        }
    }
    // endregion
}
