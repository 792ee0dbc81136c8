/*
 * Reads, creates, updates and deletes device contacts through the Android contacts provider,
 * mapping each raw contact to a ContactsBean that holds a display name and a list of labelled
 * phone numbers. Reads go through loadContacts or getContact, which both pass a raw contact id
 * to buildContact, and buildContact turns each phone row's type code into a localized label with
 * getLabelName. Writes go the other way: saveContact and insertContact turn each ContactItem label
 * back into a type code with getLabelType. A label therefore survives a round trip only when it
 * equals one of the localized strings or is stored as custom text. A rawId of 0 marks a contact
 * that is not yet in the provider.
 */
package com.zenrelor.ivoice.core

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.mogosdk.ext.getString
import logging.Logger

/**
 * Holds no state, so every method queries the provider afresh and reflects its contents at call
 * time.
 */
object ContactsHelper {


    private fun getLabelName(
            dataCursor: Cursor,
            typePhone: Int
    ): String {
        // data3 is the phone row column holding the user-entered label for TYPE_CUSTOM rows, so
        // the cursor passed in must include that column.
        val home = "data3"
        // A custom row whose data3 is null falls back to the generic phone label. Several provider
        // types share one label, so TYPE_WORK_MOBILE and TYPE_WORK_PAGER both come back as the
        // work string and cannot be told apart afterwards.
        return when (typePhone) {
            // 自定义联系人类型
            ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM -> dataCursor.getString(dataCursor.getColumnIndex(home)) ?: R.string.ivoice_contact_new_label_phone.getString()
            ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> R.string.ivoice_sms_list_home.getString()// 家庭联系电话
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK,
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE,
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER -> R.string.ivoice_sms_list_work.getString()  // 单位电话

            // 传真相关
            ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME,
            ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK,
            ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX -> R.string.ivoice_contact_new_label_fax.getString()

            ContactsContract.CommonDataKinds.Phone.TYPE_OTHER -> R.string.ivoice_contact_new_label_other.getString() // 其他联系人电话
            // Pager, assistant, callback, car and ISDN all share the generic phone label, which
            // getLabelType maps to TYPE_MOBILE, so after a save these rows are stored as mobile.
            ContactsContract.CommonDataKinds.Phone.TYPE_PAGER -> R.string.ivoice_contact_new_label_phone.getString() // 一般电话
            ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT -> R.string.ivoice_contact_new_label_phone.getString() //一般电话
            ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK -> R.string.ivoice_contact_new_label_phone.getString() // 一般电话
            ContactsContract.CommonDataKinds.Phone.TYPE_CAR -> R.string.ivoice_contact_new_label_phone.getString() // 一般电话
            ContactsContract.CommonDataKinds.Phone.TYPE_ISDN -> R.string.ivoice_contact_new_label_phone.getString() // 一般电话

            else -> R.string.ivoice_contact_new_label_phone.getString()
        }
    }

    /**
     * 获取指定联系人的所有的 Phone id
     * @return 返回 phone id
     */
    private fun getPhoneIds(
            context: Context,
            rawId: Long
    ): ArrayList<String> {
        // Collects the _ID of every matching phone data row as strings, because saveContact uses
        // them directly as selection arguments for per-row deletes.
        val list = ArrayList<String>()
        try {
            val q = context.contentResolver
                    .query(
                            ContactsContract.Data.CONTENT_URI,
                            arrayOf(ContactsContract.CommonDataKinds.Phone._ID),
                            ContactsContract.Data.RAW_CONTACT_ID + "= ?" +
                                    " AND " + ContactsContract.Data.MIMETYPE + "= ?",
                            arrayOf(rawId.toString(), // 这里的联系人标识，是 raw contact id
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
                            null
                    )
            q?.use {
                if (it.count > 0) {
                    while (it.moveToNext()) {
                        list.add(it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID)))
                    }
                }
            }
        } catch (e: Exception) {
            // Provider failures are logged and swallowed, so the caller receives whatever ids were
            // gathered, possibly none, and builds a batch with no deletes.
            Logger.e(e)
        }
        return list
    }

    /**
     * 根据 RawContacts id 构建 ContactBean
     */
    private fun buildContact(
            contentResolver: ContentResolver,
            id: String,
            name: String
    ): ContactsBean {
        // The id string must parse as a Long, or NumberFormatException is thrown before any query.
        // The bean starts with an empty phone list, so a null cursor still yields a bean carrying
        // only the name.
        val contactsBean = ContactsBean(id.toLong(), name, ArrayList())
        // 电话
        val cursor = contentResolver
                .query(
                        ContactsContract.Data.CONTENT_URI,
                        null,
                        ContactsContract.Data.RAW_CONTACT_ID + "= ?" +
                                " AND " + ContactsContract.Data.MIMETYPE + "= ?",
                        arrayOf(id, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
                        null
                ) ?: return contactsBean

        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                // Only spaces and hyphens are stripped below, so "+86 138-0013" becomes
                // "+861380013", while parentheses and dots are kept.
                val number = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                // Rows with a null or empty number are skipped, so the phone list can be shorter
                // than the number of phone rows.
                if (number.isNullOrEmpty()) {
                    continue
                }
                // 删除电话中的空格和 -
                val phoneTemp = number.replace(" ", "")
                        .replace("-", "").trim()
                val labelType = cursor.getInt(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                // getLabelName receives this same cursor, still positioned on the current row, so
                // a custom label is read from this row's data3.
                contactsBean
                        .phone
                        .add(ContactItem(getLabelName(cursor, labelType), phoneTemp))
            }
        }

        // Reached on both the empty and the non-empty cursor paths.
        cursor.close()
        return contactsBean
    }

    /**
     * 根据 label 获取 label type
     */
    private fun getLabelType(labelName: String): Int {
        // Reverses getLabelName by comparing against the current localized strings. Any other text
        // counts as a user label and gives TYPE_CUSTOM, which callers store in DATA3. A label
        // produced under another language therefore lands in the custom branch.
        return when {
            labelName == R.string.ivoice_sms_list_home.getString() -> ContactsContract.CommonDataKinds.Phone.TYPE_HOME
            labelName == R.string.ivoice_sms_list_work.getString() -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK
            // Every fax label becomes TYPE_FAX_HOME, so a work or other fax is written back as a
            // home fax.
            labelName == R.string.ivoice_contact_new_label_fax.getString() -> ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME
            labelName == R.string.ivoice_contact_new_label_other.getString() -> ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
            // The generic phone label maps to TYPE_MOBILE, covering every type that getLabelName
            // reported as a generic phone.
            labelName == R.string.ivoice_contact_new_label_phone.getString() -> ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
            else -> ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM
        }
    }

    /**
     * 给定电话号码，获取联系人姓名
     * @param origin 给定的电话
     */
    fun getContactName(context: Context, origin: String): String {
        // The input and each stored number go through the same normalization, so a match means
        // equal normalized forms, whatever normalizePhoneNumber produces.
        val normalNumber = PhoneNumberUtils.toCountryCodeAndNumber(origin)
        // 电话类型的 mimetype
        val phoneMimeType = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        // 需要获取数据的字段
        val fields = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        // 获取记录
        val cursor = context.contentResolver.query(ContactsContract.Data.CONTENT_URI,
                fields,
                ContactsContract.Data.MIMETYPE + " = ?",
                arrayOf(phoneMimeType),
                null)
        // Scans every phone row in the provider one by one and stops at the first match in
        // provider order. Each call therefore costs a pass over all phone rows.
        while (cursor != null && cursor.moveToNext()) {
            val phone = cursor
                    .getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) ?: ""
            if (phone.isEmpty()) {
                continue
            }
            // 去掉多余的符号
            val normalTemp = PhoneNumberUtils.toCountryCodeAndNumber(phone)
            if (normalNumber == normalTemp) {
                val name = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                // A matching row with a null display name yields an empty string, the same result
                // as no match.
                cursor.close()
                return name ?: ""
            }
        }
        cursor?.close()
        // An empty string means no phone row matched, which includes the case where the query
        // returned null.
        return ""
    }

    /**
     * Updates an existing contact by deleting every current phone row and inserting the bean's
     * phones afresh, without diffing, then setting the name. All of these operations go through a
     * single applyBatch call.
     */
    fun saveContact(context: Context, contact: ContactsBean): Boolean {
        // rawIds 存在
        // 删除该联系人所有的电话，添加新的电话
        if (contact.rawId == 0L) {
            // A rawId of 0 means the bean was never stored, so a new raw contact is created
            // instead.
            return insertContact(context, contact)
        }
        try {
            // 查询所有的 phone id
            val phoneIds = getPhoneIds(context, contact.rawId)
            // 批量数据
            val opAll = ArrayList<ContentProviderOperation>()
            // 删除联系人的所有电话
            for (id in phoneIds) {
                val deleteOp = ContentProviderOperation
                        .newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(
                                ContactsContract.Data._ID + "=?",
                                arrayOf(id))
                        .build()
                opAll.add(deleteOp)
            }
            // 插入电话
            for (item in contact.phone) {
                val phoneType = getLabelType(item.label)
                val op = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.rawId)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, item.phone)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneType)
                // Only TYPE_CUSTOM rows carry the label text in DATA3. For the fixed types, the
                // type code alone identifies the label.
                if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
                    op.withValue(ContactsContract.Data.DATA3, item.label)
                }

                opAll.add(op.build())
            }

            // 更新数据
            val updateOp = ContentProviderOperation
                    .newUpdate(ContactsContract.RawContacts.CONTENT_URI)
                    .withSelection(ContactsContract.RawContacts._ID + " = ? ",
                            arrayOf(contact.rawId.toString()))
                    .withValue(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY, contact.name)
                    .build()
            opAll.add(updateOp)
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, opAll)
            return true
        } catch (e: Exception) {
            // Any exception, such as a denied write or a failed operation, becomes false, and the
            // caller receives no detail.
            return false
        }
    }

    fun insertContact(context: Context,
                      contact: ContactsBean): Boolean {

        try {
            val values = ContentValues()
            // 首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
            val rawContactUri = context.contentResolver.insert(RawContacts.CONTENT_URI, values)
                    ?: return false
            // parseId reads the trailing numeric segment of the returned URI, which is the new raw
            // contact id that every data row below links to.
            val rawContactId = ContentUris.parseId(rawContactUri)
            values.clear()
            values.put(Data.RAW_CONTACT_ID, rawContactId)
            // The name is stored as a StructuredName data row under the new raw contact.
            values.put(Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
            values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.name)
            context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)

            // 添加电话
            for (item in contact.phone) {
                // The single ContentValues is cleared before each refill, so no column from the
                // previous row carries into the next insert.
                values.clear()
                values.put(Data.RAW_CONTACT_ID, rawContactId)
                values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                values.put(Phone.NUMBER, item.phone)
                val phoneType = getLabelType(item.label)
                values.put(Phone.TYPE, phoneType)
                // Applies the same custom-label rule as saveContact.
                if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
                    values.put(Data.DATA3, item.label)
                }
                // 更新电话数据
                context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
            }
            // The inserts are separate calls, not a batch. If one throws midway, the method
            // returns false while the raw contact and the earlier rows stay stored.
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 查询联系人
     */
    fun getContact(context: Context, rawId: Long): ContactsBean? {
        // Returns null when no raw contact has this id or when its row is flagged DELETED, the
        // flag the provider sets on rows awaiting removal.
        val contentResolver = context.contentResolver
        val query = contentResolver
                .query(ContactsContract.RawContacts.CONTENT_URI,
                        null,
                        RawContacts.DELETED + " = ? AND " + RawContacts._ID + " = ?",
                        arrayOf("0", rawId.toString()),
                        null)
        if (query != null && query.count > 0) {
            // Only the first row is read, since the _ID filter leaves at most one.
            query.moveToNext()
            val name = query
                    .getString(query
                            .getColumnIndex(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY))
            // Phones come from buildContact, so unlike loadContacts, a contact with no phones is
            // still returned here.
            val contactsBean = buildContact(contentResolver,
                    rawId.toString(), name)
            query.close()
            return contactsBean
        }
        query?.close()
        return null
    }

    /**
     * 删除联系人
     */
    fun deleteContact(context: Context, rawId: Long): Boolean {

        // A batch with a single operation. Any failure surfaces as an exception, which maps to
        // false.
        val opAll = ArrayList<ContentProviderOperation>()
        // 在RawContacts表中，删除一个姓名，其他信息表中对应的数据删除
        val deleteName = ContentProviderOperation
                .newDelete(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(ContactsContract.RawContacts._ID + "=" + rawId,
                        null)
                .build()

        opAll.add(deleteName)

        try {
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, opAll)
            return true
        } catch (e: Exception) {
            // A rawId that matches no row still returns true, because a delete affecting zero rows
            // does not throw.
            return false
        }

    }

    /**
     * 获取所有联系人
     */
    fun loadContacts(context: Context): List<ContactsBean> {
        // Issues one extra buildContact query per raw contact, so the cost grows with the number
        // of raw contacts.
        val phones = ArrayList<ContactsBean>()
        val contentResolver = context.contentResolver
        // 查询所有 RawContacts 信息
        val cursor = contentResolver
                .query(ContactsContract.RawContacts.CONTENT_URI,
                        null,
                        RawContacts.DELETED + " = ?",
                        arrayOf("0"),
                        null)
        try {
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                // A null display name becomes an empty string here, so every returned bean has a
                // non-null name.
                val name = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY)) ?: ""
                // 联系人Id
                val contactId = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.RawContacts._ID))

                // 电话
                val contactsBean = buildContact(contentResolver, contactId, name)
                // Contacts without a usable number are left out, including those whose only
                // numbers were empty.
                if (contactsBean.phone.size == 0) {
                    continue
                }
                phones.add(contactsBean)
            }
        }
        } finally {
            cursor?.close()
        }
        return phones
    }
}
