/*
 * Resolves which country the device is in and turns a two-letter ISO code into a Country object.
 * currentCountryIso picks a code by falling through a saved location, the SIM card, the system
 * locale and finally the literal CN. currentCountry and getCountryByIso then use that code as a
 * key into the countries table. The table maps each code to a JSON string, which is parsed by
 * JsonHelper.fromJson on every lookup. Keys compare without regard to case, so the casing of a code
 * never decides whether it is found.
 */
package com.zenrelor.common.utils

import android.content.Context
import android.telephony.TelephonyManager
import app.AppHolder
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.common.bean.Country
import app.appsettings.MmkvStore
import java.util.Locale
import java.util.TreeMap

/**
 * Kotlin singleton whose property initializers run once, in textual order, when the object is
 * first touched. This means countries is fully built before any outside caller can reach the
 * methods declared above it.
 */
object CountryUtils {
    /**
     * 获取自动的默认国家
     */
    fun currentCountry(): Country? {
        // Chains the two halves of the object. currentCountryIso supplies the key, the table
        // supplies the JSON, and fromJson builds the result. For example, if the resolved code is
        // "CN", the entry with code 86 is parsed. A key with no entry yields null straight away.
        // takeIf drops an empty value, so fromJson is never handed an empty string. The result can
        // be null even after the catch fallback when the resolved code is not a key in the table.
        return countries[currentCountryIso()]?.takeIf { it.isNotEmpty() }?.let { JsonHelper.fromJson(it, Country::class.java) }
    }

    /**
     * Looks up any caller-supplied code, independent of where the device is. For example, "gb" and
     * "GB" both reach the GB entry with code 44. A code that is not a key, such as "XX", returns
     * null without calling fromJson.
     */
    fun getCountryByIso(iso: String): Country? {
        // The uppercase call does not decide the match. The map's comparator already ignores case,
        // so the lookup would find the same entry either way.
        return countries[iso.uppercase(Locale.getDefault())]?.takeIf { it.isNotEmpty() }?.let { JsonHelper.fromJson(it, Country::class.java) }
    }

    /**
     * 优先取已保存的当前位置的国家Iso，其次取SIM卡国家，再次取系统区域的国家，出错时返回CN
     */
    fun currentCountryIso(): String {
        // First source: the value stored under the key "home_location_current", read as
        // AppLocationInfo.Current. When nothing is stored, the safe call yields null and control
        // moves to the elvis branch. A non-blank stored code is returned exactly as saved, without
        // uppercasing. Lookups in countries still match it because the table ignores case.
        return MmkvStore.getObject("home_location_current", AppLocationInfo.Current::class.java)?.let {
            // A null or blank saved code maps to null, which sends control to the SIM and locale
            // fallbacks rather than returning an unusable key. The !! is reached only after
            // isNullOrBlank has returned false.
            if (it.countryIso.isNullOrBlank()) null else it.countryIso!!
        } ?: let {
            return try {
                // Everything from fetching the system service through reading the locale sits
                // inside one try. Any exception on this path, including a failed cast, is routed
                // to the catch fallback instead of reaching the caller.
                val tm: TelephonyManager = AppHolder.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Declaring the type as non-null String makes Kotlin check the platform value
                // here. A null from the platform would throw at this assignment and be handled by
                // the catch block.
                val countryCode: String = tm.simCountryIso
                // A blank SIM code, whether empty or whitespace only, skips the SIM and falls back
                // to the system locale.
                if (!countryCode.isBlank()) {
                    // Reads the SIM property again and uppercases it with the default locale. For
                    // example, "us" becomes "US".
                    tm.simCountryIso.uppercase(Locale.getDefault())
                } else {
                    // Region of the default locale. For example, a locale of en_GB gives "GB". A
                    // locale without a region gives an empty string, which no key in countries
                    // matches, so currentCountry would then return null.
                    val country: String = Locale.getDefault().country
                    // This return exits the method from inside the try expression. The value is
                    // the same one the outer return would have produced, so both paths give the
                    // same result.
                    return country.uppercase(Locale.getDefault())
                }
            } catch (e: Exception) {
                // The exception is only printed to standard error and never rethrown. Callers
                // therefore always receive a code from this method and never an exception.
                e.printStackTrace()
                // Uppercasing "CN" leaves it unchanged, so the fallback is exactly "CN". CN is a
                // key in countries, so currentCountry can still resolve a country after a failure
                // here.
                return "CN".uppercase(Locale.getDefault())
            }
        }
    }

    /**
     * The table keyed by two-letter code. CASE_INSENSITIVE_ORDER compares keys character by
     * character ignoring case, so get("de") finds "DE", and the TreeMap keeps its entries sorted
     * by key. Initialization order matters: an init block or property placed above this one that
     * called the lookups would see this field still null. Although it is typed MutableMap, it is
     * private and filled only in this apply block, so its contents are fixed after initialization.
     */
    private val countries: MutableMap<String, String> = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply {
        // Each value is a JSON object with string fields cn_name, en_name, iso and code, and
        // reaches callers only through JsonHelper.fromJson into Country. Lookups go by the map key
        // alone. The iso field inside the JSON is never consulted when choosing an entry.
        put("AD", "{\"cn_name\":\"安道尔\",\"en_name\":\"Andorra\",\"iso\":\"AD\",\"code\":\"376\"}");
        put("AE", "{\"cn_name\":\"阿拉伯联合酋长国\",\"en_name\":\"United Arab Emirates\",\"iso\":\"AE\",\"code\":\"971\"}");
        put("AF", "{\"cn_name\":\"阿富汗\",\"en_name\":\"Afghanistan\",\"iso\":\"AF\",\"code\":\"93\"}");
        put("AG", "{\"cn_name\":\"安提瓜和巴布达\",\"en_name\":\"Antigua and Barbuda\",\"iso\":\"AG\",\"code\":\"1268\"}");
        put("AI", "{\"cn_name\":\"安圭拉\",\"en_name\":\"Anguilla\",\"iso\":\"AI\",\"code\":\"1264\"}");
        put("AL", "{\"cn_name\":\"阿尔巴尼亚\",\"en_name\":\"Albania\",\"iso\":\"AL\",\"code\":\"355\"}");
        put("AM", "{\"cn_name\":\"亚美尼亚\",\"en_name\":\"Armenia\",\"iso\":\"AM\",\"code\":\"374\"}");
        put("AO", "{\"cn_name\":\"安哥拉\",\"en_name\":\"Angola\",\"iso\":\"AO\",\"code\":\"244\"}");
        put("AR", "{\"cn_name\":\"阿根廷\",\"en_name\":\"Argentina\",\"iso\":\"AR\",\"code\":\"54\"}");
        put("AS", "{\"cn_name\":\"美属萨摩亚\",\"en_name\":\"American Samoa\",\"iso\":\"AS\",\"code\":\"1684\"}");
        put("AT", "{\"cn_name\":\"奥地利\",\"en_name\":\"Austria\",\"iso\":\"AT\",\"code\":\"43\"}");
        put("AU", "{\"cn_name\":\"澳洲\",\"en_name\":\"Australia\",\"iso\":\"AU\",\"code\":\"61\"}");
        put("AW", "{\"cn_name\":\"阿鲁巴\",\"en_name\":\"Aruba\",\"iso\":\"AW\",\"code\":\"297\"}");
        put("AZ", "{\"cn_name\":\"阿塞拜疆\",\"en_name\":\"Azerbaijan\",\"iso\":\"AZ\",\"code\":\"994\"}");
        put("BA", "{\"cn_name\":\"波斯尼亚与赫塞哥维纳\",\"en_name\":\"Bosnia and Herzegovina\",\"iso\":\"BA\",\"code\":\"387\"}");
        put("BB", "{\"cn_name\":\"巴巴多斯\",\"en_name\":\"Barbados\",\"iso\":\"BB\",\"code\":\"1246\"}");
        put("BE", "{\"cn_name\":\"比利时\",\"en_name\":\"Belgium\",\"iso\":\"BE\",\"code\":\"32\"}");
        put("BF", "{\"cn_name\":\"布基纳法索\",\"en_name\":\"Burkina Faso\",\"iso\":\"BF\",\"code\":\"226\"}");
        put("BG", "{\"cn_name\":\"保加利亚\",\"en_name\":\"Bulgaria\",\"iso\":\"BG\",\"code\":\"359\"}");
        put("BH", "{\"cn_name\":\"巴林\",\"en_name\":\"Bahrain\",\"iso\":\"BH\",\"code\":\"973\"}");
        put("BI", "{\"cn_name\":\"布隆迪\",\"en_name\":\"Burundi\",\"iso\":\"BI\",\"code\":\"257\"}");
        put("BJ", "{\"cn_name\":\"贝宁\",\"en_name\":\"Benin\",\"iso\":\"BJ\",\"code\":\"229\"}");
        put("BM", "{\"cn_name\":\"百慕大\",\"en_name\":\"Bermuda\",\"iso\":\"BM\",\"code\":\"1441\"}");
        put("BN", "{\"cn_name\":\"文莱\",\"en_name\":\"Brunei Darussalam\",\"iso\":\"BN\",\"code\":\"673\"}");
        put("BO", "{\"cn_name\":\"玻利维亚\",\"en_name\":\"Bolivia, Plurinational\",\"iso\":\"BO\",\"code\":\"591\"}");
        put("BR", "{\"cn_name\":\"巴西\",\"en_name\":\"Brazil\",\"iso\":\"BR\",\"code\":\"55\"}");
        put("BS", "{\"cn_name\":\"巴哈马\",\"en_name\":\"Bahamas\",\"iso\":\"BS\",\"code\":\"1242\"}");
        put("BT", "{\"cn_name\":\"不丹\",\"en_name\":\"Bhutan\",\"iso\":\"BT\",\"code\":\"975\"}");
        put("BW", "{\"cn_name\":\"博茨瓦纳\",\"en_name\":\"Botswana\",\"iso\":\"BW\",\"code\":\"267\"}");
        put("BY", "{\"cn_name\":\"白俄罗斯\",\"en_name\":\"Belarus\",\"iso\":\"BY\",\"code\":\"375\"}");
        put("BZ", "{\"cn_name\":\"伯利兹\",\"en_name\":\"Belize\",\"iso\":\"BZ\",\"code\":\"501\"}");
        // Dialling codes are not unique across entries. CA and US both carry 1, so a Country
        // cannot be recovered from its code field by searching this table.
        put("CA", "{\"cn_name\":\"加拿大\",\"en_name\":\"Canada\",\"iso\":\"CA\",\"code\":\"1\"}");
        put("CD", "{\"cn_name\":\"刚果民主共和国\",\"en_name\":\"Congo, the Democratic Republic of the\",\"iso\":\"CD\",\"code\":\"243\"}");
        put("CF", "{\"cn_name\":\"中非共和国\",\"en_name\":\"Central African Republic\",\"iso\":\"CF\",\"code\":\"236\"}");
        put("CG", "{\"cn_name\":\"刚果共和国\",\"en_name\":\"Congo\",\"iso\":\"CG\",\"code\":\"242\"}");
        put("CH", "{\"cn_name\":\"瑞士\",\"en_name\":\"Switzerland\",\"iso\":\"CH\",\"code\":\"41\"}");
        put("CI", "{\"cn_name\":\"科特迪瓦\",\"en_name\":\"Côte d'Ivoire\",\"iso\":\"CI\",\"code\":\"225\"}");
        put("CK", "{\"cn_name\":\"库克群岛\",\"en_name\":\"Cook Islands\",\"iso\":\"CK\",\"code\":\"682\"}");
        put("CL", "{\"cn_name\":\"智利\",\"en_name\":\"Chile\",\"iso\":\"CL\",\"code\":\"56\"}");
        put("CM", "{\"cn_name\":\"喀麦隆\",\"en_name\":\"Cameroon\",\"iso\":\"CM\",\"code\":\"237\"}");
        put("CN", "{\"cn_name\":\"中国\",\"en_name\":\"China\",\"iso\":\"CN\",\"code\":\"86\"}");
        put("CO", "{\"cn_name\":\"哥伦比亚\",\"en_name\":\"Colombia\",\"iso\":\"CO\",\"code\":\"57\"}");
        put("CR", "{\"cn_name\":\"哥斯达黎加\",\"en_name\":\"Costa Rica\",\"iso\":\"CR\",\"code\":\"506\"}");
        put("CU", "{\"cn_name\":\"古巴\",\"en_name\":\"Cuba\",\"iso\":\"CU\",\"code\":\"53\"}");
        put("CV", "{\"cn_name\":\"佛得角\",\"en_name\":\"Cape Verde\",\"iso\":\"CV\",\"code\":\"238\"}");
        // Codes are stored as quoted JSON strings of one to four digits. Some longer ones, such as
        // CW with 5999 or AG with 1268, include digits beyond the country prefix.
        put("CW", "{\"cn_name\":\"库拉索\",\"en_name\":\"Curaçao\",\"iso\":\"CW\",\"code\":\"5999\"}");
        put("CY", "{\"cn_name\":\"塞浦路斯\",\"en_name\":\"Cyprus\",\"iso\":\"CY\",\"code\":\"357\"}");
        put("CZ", "{\"cn_name\":\"捷克\",\"en_name\":\"Czech Republic\",\"iso\":\"CZ\",\"code\":\"420\"}");
        put("DE", "{\"cn_name\":\"德国\",\"en_name\":\"Germany\",\"iso\":\"DE\",\"code\":\"49\"}");
        put("DJ", "{\"cn_name\":\"吉布提\",\"en_name\":\"Djibouti\",\"iso\":\"DJ\",\"code\":\"253\"}");
        put("DK", "{\"cn_name\":\"丹麦\",\"en_name\":\"Denmark\",\"iso\":\"DK\",\"code\":\"45\"}");
        put("DM", "{\"cn_name\":\"多米尼克\",\"en_name\":\"Dominica\",\"iso\":\"DM\",\"code\":\"1767\"}");
        // DO carries 1809, the same code used later by PR. A reverse search by code would
        // therefore find two entries.
        put("DO", "{\"cn_name\":\"多米尼加共和国\",\"en_name\":\"Dominican Republic\",\"iso\":\"DO\",\"code\":\"1809\"}");
        put("DZ", "{\"cn_name\":\"阿尔及利亚\",\"en_name\":\"Algeria\",\"iso\":\"DZ\",\"code\":\"213\"}");
        put("EC", "{\"cn_name\":\"厄瓜多尔\",\"en_name\":\"Ecuador\",\"iso\":\"EC\",\"code\":\"593\"}");
        put("EE", "{\"cn_name\":\"爱沙尼亚\",\"en_name\":\"Estonia\",\"iso\":\"EE\",\"code\":\"372\"}");
        put("EG", "{\"cn_name\":\"埃及\",\"en_name\":\"Egypt\",\"iso\":\"EG\",\"code\":\"20\"}");
        put("ER", "{\"cn_name\":\"厄立特里亚\",\"en_name\":\"Eritrea\",\"iso\":\"ER\",\"code\":\"291\"}");
        put("ES", "{\"cn_name\":\"西班牙\",\"en_name\":\"Spain\",\"iso\":\"ES\",\"code\":\"34\"}");
        put("ET", "{\"cn_name\":\"埃塞俄比亚\",\"en_name\":\"Ethiopia\",\"iso\":\"ET\",\"code\":\"251\"}");
        put("FI", "{\"cn_name\":\"芬兰\",\"en_name\":\"Finland\",\"iso\":\"FI\",\"code\":\"358\"}");
        put("FJ", "{\"cn_name\":\"斐济\",\"en_name\":\"Fiji\",\"iso\":\"FJ\",\"code\":\"679\"}");
        put("FK", "{\"cn_name\":\"福克兰群岛\",\"en_name\":\"Falkland Islands (Malvinas)\",\"iso\":\"FK\",\"code\":\"500\"}");
        put("FM", "{\"cn_name\":\"密克罗尼西亚联邦\",\"en_name\":\"Micronesia, Federated States of\",\"iso\":\"FM\",\"code\":\"691\"}");
        put("FO", "{\"cn_name\":\"法罗群岛\",\"en_name\":\"Faroe Islands\",\"iso\":\"FO\",\"code\":\"298\"}");
        put("FR", "{\"cn_name\":\"法国\",\"en_name\":\"France\",\"iso\":\"FR\",\"code\":\"33\"}");
        put("GA", "{\"cn_name\":\"加蓬\",\"en_name\":\"Gabon\",\"iso\":\"GA\",\"code\":\"241\"}");
        put("GB", "{\"cn_name\":\"英国\",\"en_name\":\"United Kingdom\",\"iso\":\"GB\",\"code\":\"44\"}");
        put("GD", "{\"cn_name\":\"格林纳达\",\"en_name\":\"Grenada\",\"iso\":\"GD\",\"code\":\"1473\"}");
        put("GE", "{\"cn_name\":\"乔治亚\",\"en_name\":\"Georgia\",\"iso\":\"GE\",\"code\":\"995\"}");
        put("GF", "{\"cn_name\":\"法属圭亚那\",\"en_name\":\"French Guiana\",\"iso\":\"GF\",\"code\":\"594\"}");
        put("GH", "{\"cn_name\":\"加纳\",\"en_name\":\"Ghana\",\"iso\":\"GH\",\"code\":\"233\"}");
        put("GI", "{\"cn_name\":\"直布罗陀\",\"en_name\":\"Gibraltar\",\"iso\":\"GI\",\"code\":\"350\"}");
        put("GL", "{\"cn_name\":\"格陵兰\",\"en_name\":\"Greenland\",\"iso\":\"GL\",\"code\":\"299\"}");
        put("GM", "{\"cn_name\":\"冈比亚\",\"en_name\":\"Gambia\",\"iso\":\"GM\",\"code\":\"220\"}");
        put("GN", "{\"cn_name\":\"几内亚\",\"en_name\":\"Guinea\",\"iso\":\"GN\",\"code\":\"224\"}");
        put("GQ", "{\"cn_name\":\"赤道几内亚\",\"en_name\":\"Equatorial Guinea\",\"iso\":\"GQ\",\"code\":\"240\"}");
        put("GR", "{\"cn_name\":\"希腊\",\"en_name\":\"Greece\",\"iso\":\"GR\",\"code\":\"30\"}");
        put("GT", "{\"cn_name\":\"危地马拉\",\"en_name\":\"Guatemala\",\"iso\":\"GT\",\"code\":\"502\"}");
        put("GU", "{\"cn_name\":\"关岛\",\"en_name\":\"Guam\",\"iso\":\"GU\",\"code\":\"1671\"}");
        put("GW", "{\"cn_name\":\"几内亚比绍\",\"en_name\":\"Guinea-Bissau\",\"iso\":\"GW\",\"code\":\"245\"}");
        put("GY", "{\"cn_name\":\"圭亚那\",\"en_name\":\"Guyana\",\"iso\":\"GY\",\"code\":\"592\"}");
        put("HK", "{\"cn_name\":\"香港\",\"en_name\":\"Hong Kong\",\"iso\":\"HK\",\"code\":\"852\"}");
        put("HN", "{\"cn_name\":\"洪都拉斯\",\"en_name\":\"Honduras\",\"iso\":\"HN\",\"code\":\"504\"}");
        put("HR", "{\"cn_name\":\"克罗地亚\",\"en_name\":\"Croatia\",\"iso\":\"HR\",\"code\":\"385\"}");
        put("HT", "{\"cn_name\":\"海地\",\"en_name\":\"Haiti\",\"iso\":\"HT\",\"code\":\"509\"}");
        put("HU", "{\"cn_name\":\"匈牙利\",\"en_name\":\"Hungary\",\"iso\":\"HU\",\"code\":\"36\"}");
        put("ID", "{\"cn_name\":\"印度尼西亚\",\"en_name\":\"Indonesia\",\"iso\":\"ID\",\"code\":\"62\"}");
        put("IE", "{\"cn_name\":\"爱尔兰共和国\",\"en_name\":\"Ireland\",\"iso\":\"IE\",\"code\":\"353\"}");
        put("IN", "{\"cn_name\":\"印度\",\"en_name\":\"India\",\"iso\":\"IN\",\"code\":\"91\"}");
        put("IQ", "{\"cn_name\":\"伊拉克\",\"en_name\":\"Iraq\",\"iso\":\"IQ\",\"code\":\"964\"}");
        put("IR", "{\"cn_name\":\"伊朗\",\"en_name\":\"Iran, Islamic Republic of\",\"iso\":\"IR\",\"code\":\"98\"}");
        put("IS", "{\"cn_name\":\"冰岛\",\"en_name\":\"Iceland\",\"iso\":\"IS\",\"code\":\"354\"}");
        put("IT", "{\"cn_name\":\"意大利\",\"en_name\":\"Italy\",\"iso\":\"IT\",\"code\":\"39\"}");
        put("JM", "{\"cn_name\":\"牙买加\",\"en_name\":\"Jamaica\",\"iso\":\"JM\",\"code\":\"1876\"}");
        put("JO", "{\"cn_name\":\"约旦\",\"en_name\":\"Jordan\",\"iso\":\"JO\",\"code\":\"962\"}");
        put("JP", "{\"cn_name\":\"日本\",\"en_name\":\"Japan\",\"iso\":\"JP\",\"code\":\"81\"}");
        put("KE", "{\"cn_name\":\"肯尼亚\",\"en_name\":\"Kenya\",\"iso\":\"KE\",\"code\":\"254\"}");
        put("KG", "{\"cn_name\":\"吉尔吉斯\",\"en_name\":\"Kyrgyzstan\",\"iso\":\"KG\",\"code\":\"996\"}");
        put("KH", "{\"cn_name\":\"柬埔寨\",\"en_name\":\"Cambodia\",\"iso\":\"KH\",\"code\":\"855\"}");
        put("KI", "{\"cn_name\":\"基里巴斯\",\"en_name\":\"Kiribati\",\"iso\":\"KI\",\"code\":\"686\"}");
        put("KM", "{\"cn_name\":\"科摩罗\",\"en_name\":\"Comoros\",\"iso\":\"KM\",\"code\":\"269\"}");
        put("KN", "{\"cn_name\":\"圣克里斯多福与尼维斯\",\"en_name\":\"Saint Kitts and Nevis\",\"iso\":\"KN\",\"code\":\"1869\"}");
        put("KR", "{\"cn_name\":\"韩国\",\"en_name\":\"Korea, Republic of\",\"iso\":\"KR\",\"code\":\"82\"}");
        put("KW", "{\"cn_name\":\"科威特\",\"en_name\":\"Kuwait\",\"iso\":\"KW\",\"code\":\"965\"}");
        put("KY", "{\"cn_name\":\"开曼群岛\",\"en_name\":\"Cayman Islands\",\"iso\":\"KY\",\"code\":\"1345\"}");
        // KZ and RU both carry 7. As with CA and US, the code alone does not pick one country.
        put("KZ", "{\"cn_name\":\"哈萨克\",\"en_name\":\"Kazakhstan\",\"iso\":\"KZ\",\"code\":\"7\"}");
        put("LA", "{\"cn_name\":\"老挝\",\"en_name\":\"Lao\",\"iso\":\"LA\",\"code\":\"856\"}");
        put("LB", "{\"cn_name\":\"黎巴嫩\",\"en_name\":\"Lebanon\",\"iso\":\"LB\",\"code\":\"961\"}");
        put("LC", "{\"cn_name\":\"圣卢西亚\",\"en_name\":\"Saint Lucia\",\"iso\":\"LC\",\"code\":\"1758\"}");
        put("LI", "{\"cn_name\":\"列支敦士登\",\"en_name\":\"Liechtenstein\",\"iso\":\"LI\",\"code\":\"423\"}");
        put("LK", "{\"cn_name\":\"斯里兰卡\",\"en_name\":\"Sri Lanka\",\"iso\":\"LK\",\"code\":\"94\"}");
        put("LR", "{\"cn_name\":\"利比里亚\",\"en_name\":\"Liberia\",\"iso\":\"LR\",\"code\":\"231\"}");
        put("LS", "{\"cn_name\":\"莱索托\",\"en_name\":\"Lesotho\",\"iso\":\"LS\",\"code\":\"266\"}");
        put("LT", "{\"cn_name\":\"立陶宛\",\"en_name\":\"Lithuania\",\"iso\":\"LT\",\"code\":\"370\"}");
        put("LU", "{\"cn_name\":\"卢森堡\",\"en_name\":\"Luxembourg\",\"iso\":\"LU\",\"code\":\"352\"}");
        put("LV", "{\"cn_name\":\"拉脱维亚\",\"en_name\":\"Latvia\",\"iso\":\"LV\",\"code\":\"371\"}");
        put("LY", "{\"cn_name\":\"利比亚\",\"en_name\":\"Libya\",\"iso\":\"LY\",\"code\":\"218\"}");
        put("MA", "{\"cn_name\":\"摩洛哥\",\"en_name\":\"Morocco\",\"iso\":\"MA\",\"code\":\"212\"}");
        put("MC", "{\"cn_name\":\"摩纳哥\",\"en_name\":\"Monaco\",\"iso\":\"MC\",\"code\":\"377\"}");
        put("MD", "{\"cn_name\":\"摩尔多瓦\",\"en_name\":\"Moldova, Republic of\",\"iso\":\"MD\",\"code\":\"373\"}");
        put("ME", "{\"cn_name\":\"黑山共和国\",\"en_name\":\"Montenegro\",\"iso\":\"ME\",\"code\":\"382\"}");
        put("MG", "{\"cn_name\":\"马达加斯加\",\"en_name\":\"Madagascar\",\"iso\":\"MG\",\"code\":\"261\"}");
        put("MH", "{\"cn_name\":\"马绍尔群岛\",\"en_name\":\"Marshall islands\",\"iso\":\"MH\",\"code\":\"692\"}");
        put("ML", "{\"cn_name\":\"马里共和国\",\"en_name\":\"Mali\",\"iso\":\"ML\",\"code\":\"223\"}");
        put("MM", "{\"cn_name\":\"缅甸\",\"en_name\":\"Myanmar\",\"iso\":\"MM\",\"code\":\"95\"}");
        put("MN", "{\"cn_name\":\"蒙古国\",\"en_name\":\"Mongolia\",\"iso\":\"MN\",\"code\":\"976\"}");
        put("MO", "{\"cn_name\":\"澳门\",\"en_name\":\"Macao\",\"iso\":\"MO\",\"code\":\"853\"}");
        put("MP", "{\"cn_name\":\"北马里亚纳群岛\",\"en_name\":\"Northern Mariana Islands\",\"iso\":\"MP\",\"code\":\"1670\"}");
        put("MQ", "{\"cn_name\":\"马提尼克\",\"en_name\":\"Martinique\",\"iso\":\"MQ\",\"code\":\"596\"}");
        put("MR", "{\"cn_name\":\"毛里塔尼亚\",\"en_name\":\"Mauritania\",\"iso\":\"MR\",\"code\":\"222\"}");
        put("MS", "{\"cn_name\":\"蒙塞拉特岛\",\"en_name\":\"Montserrat\",\"iso\":\"MS\",\"code\":\"1664\"}");
        put("MT", "{\"cn_name\":\"马耳他\",\"en_name\":\"Malta\",\"iso\":\"MT\",\"code\":\"356\"}");
        put("MU", "{\"cn_name\":\"毛里求斯\",\"en_name\":\"Mauritius\",\"iso\":\"MU\",\"code\":\"230\"}");
        put("MW", "{\"cn_name\":\"马拉维\",\"en_name\":\"Malawi\",\"iso\":\"MW\",\"code\":\"265\"}");
        put("MX", "{\"cn_name\":\"墨西哥\",\"en_name\":\"Mexico\",\"iso\":\"MX\",\"code\":\"52\"}");
        put("MY", "{\"cn_name\":\"马来西亚\",\"en_name\":\"Malaysia\",\"iso\":\"MY\",\"code\":\"60\"}");
        put("MZ", "{\"cn_name\":\"莫桑比克\",\"en_name\":\"Mozambique\",\"iso\":\"MZ\",\"code\":\"258\"}");
        put("NA", "{\"cn_name\":\"纳米比亚\",\"en_name\":\"Namibia\",\"iso\":\"NA\",\"code\":\"264\"}");
        put("NC", "{\"cn_name\":\"新喀里多尼亚\",\"en_name\":\"New Caledonia\",\"iso\":\"NC\",\"code\":\"687\"}");
        put("NE", "{\"cn_name\":\"尼日\",\"en_name\":\"Niger\",\"iso\":\"NE\",\"code\":\"227\"}");
        put("NG", "{\"cn_name\":\"尼日利亚\",\"en_name\":\"Nigeria\",\"iso\":\"NG\",\"code\":\"234\"}");
        put("NI", "{\"cn_name\":\"尼加拉瓜\",\"en_name\":\"Nicaragua\",\"iso\":\"NI\",\"code\":\"505\"}");
        put("NL", "{\"cn_name\":\"荷兰\",\"en_name\":\"Netherlands\",\"iso\":\"NL\",\"code\":\"31\"}");
        put("NO", "{\"cn_name\":\"挪威\",\"en_name\":\"Norway\",\"iso\":\"NO\",\"code\":\"47\"}");
        put("NP", "{\"cn_name\":\"尼泊尔\",\"en_name\":\"Nepal\",\"iso\":\"NP\",\"code\":\"977\"}");
        put("NR", "{\"cn_name\":\"瑙鲁\",\"en_name\":\"Nauru\",\"iso\":\"NR\",\"code\":\"674\"}");
        put("NU", "{\"cn_name\":\"纽埃\",\"en_name\":\"Niue\",\"iso\":\"NU\",\"code\":\"683\"}");
        put("NZ", "{\"cn_name\":\"新西兰\",\"en_name\":\"New Zealand\",\"iso\":\"NZ\",\"code\":\"64\"}");
        put("OM", "{\"cn_name\":\"阿曼\",\"en_name\":\"Oman\",\"iso\":\"OM\",\"code\":\"968\"}");
        put("PA", "{\"cn_name\":\"巴拿马\",\"en_name\":\"Panama\",\"iso\":\"PA\",\"code\":\"507\"}");
        put("PE", "{\"cn_name\":\"秘鲁\",\"en_name\":\"Peru\",\"iso\":\"PE\",\"code\":\"51\"}");
        put("PF", "{\"cn_name\":\"法属波利尼西亚\",\"en_name\":\"French Polynesia\",\"iso\":\"PF\",\"code\":\"689\"}");
        put("PG", "{\"cn_name\":\"巴布亚新几内亚\",\"en_name\":\"Papua New Guinea\",\"iso\":\"PG\",\"code\":\"675\"}");
        put("PH", "{\"cn_name\":\"菲律宾\",\"en_name\":\"Philippines\",\"iso\":\"PH\",\"code\":\"63\"}");
        put("PK", "{\"cn_name\":\"巴基斯坦\",\"en_name\":\"Pakistan\",\"iso\":\"PK\",\"code\":\"92\"}");
        put("PL", "{\"cn_name\":\"波兰\",\"en_name\":\"Poland\",\"iso\":\"PL\",\"code\":\"48\"}");
        put("PM", "{\"cn_name\":\"圣皮耶与密克隆群岛\",\"en_name\":\"Saint Pierre and Miquelon\",\"iso\":\"PM\",\"code\":\"508\"}");
        // Shares 1809 with DO. Only the key PR separates the two entries.
        put("PR", "{\"cn_name\":\"波多黎各\",\"en_name\":\"Puerto Rico\",\"iso\":\"PR\",\"code\":\"1809\"}");
        put("PS", "{\"cn_name\":\"巴勒斯坦\",\"en_name\":\"Palestine, State of\",\"iso\":\"PS\",\"code\":\"970\"}");
        put("PT", "{\"cn_name\":\"葡萄牙\",\"en_name\":\"Portugal\",\"iso\":\"PT\",\"code\":\"351\"}");
        put("PW", "{\"cn_name\":\"帕劳\",\"en_name\":\"Palau\",\"iso\":\"PW\",\"code\":\"680\"}");
        put("PY", "{\"cn_name\":\"巴拉圭\",\"en_name\":\"Paraguay\",\"iso\":\"PY\",\"code\":\"595\"}");
        put("QA", "{\"cn_name\":\"卡达\",\"en_name\":\"Qatar\",\"iso\":\"QA\",\"code\":\"974\"}");
        put("RE", "{\"cn_name\":\"留尼汪\",\"en_name\":\"Réunion\",\"iso\":\"RE\",\"code\":\"262\"}");
        put("RO", "{\"cn_name\":\"罗马尼亚\",\"en_name\":\"Romania\",\"iso\":\"RO\",\"code\":\"40\"}");
        put("RS", "{\"cn_name\":\"塞尔维亚共和国\",\"en_name\":\"Serbia\",\"iso\":\"RS\",\"code\":\"381\"}");
        // Shares code 7 with KZ. Lookups by key still return exactly one entry.
        put("RU", "{\"cn_name\":\"俄罗斯\",\"en_name\":\"Russian Federation\",\"iso\":\"RU\",\"code\":\"7\"}");
        put("RW", "{\"cn_name\":\"卢旺达\",\"en_name\":\"Rwanda\",\"iso\":\"RW\",\"code\":\"250\"}");
        put("SA", "{\"cn_name\":\"沙特阿拉伯\",\"en_name\":\"Saudi Arabia\",\"iso\":\"SA\",\"code\":\"966\"}");
        put("SB", "{\"cn_name\":\"所罗门群岛\",\"en_name\":\"Solomon Islands\",\"iso\":\"SB\",\"code\":\"677\"}");
        put("SC", "{\"cn_name\":\"塞舌尔\",\"en_name\":\"Seychelles\",\"iso\":\"SC\",\"code\":\"248\"}");
        put("SD", "{\"cn_name\":\"苏丹\",\"en_name\":\"Sudan\",\"iso\":\"SD\",\"code\":\"249\"}");
        put("SE", "{\"cn_name\":\"瑞典\",\"en_name\":\"Sweden\",\"iso\":\"SE\",\"code\":\"46\"}");
        put("SG", "{\"cn_name\":\"新加坡\",\"en_name\":\"Singapore\",\"iso\":\"SG\",\"code\":\"65\"}");
        put("SI", "{\"cn_name\":\"斯洛文尼亚\",\"en_name\":\"Slovenia\",\"iso\":\"SI\",\"code\":\"386\"}");
        put("SK", "{\"cn_name\":\"斯洛伐克\",\"en_name\":\"Slovakia\",\"iso\":\"SK\",\"code\":\"421\"}");
        put("SL", "{\"cn_name\":\"狮子山共和国\",\"en_name\":\"Sierra Leone\",\"iso\":\"SL\",\"code\":\"232\"}");
        put("SM", "{\"cn_name\":\"圣马力诺\",\"en_name\":\"San Marino\",\"iso\":\"SM\",\"code\":\"378\"}");
        put("SN", "{\"cn_name\":\"塞内加尔\",\"en_name\":\"Senegal\",\"iso\":\"SN\",\"code\":\"221\"}");
        put("SO", "{\"cn_name\":\"索马里\",\"en_name\":\"Somalia\",\"iso\":\"SO\",\"code\":\"252\"}");
        put("SR", "{\"cn_name\":\"苏里南\",\"en_name\":\"Suriname\",\"iso\":\"SR\",\"code\":\"597\"}");
        put("ST", "{\"cn_name\":\"圣多美普林西比\",\"en_name\":\"Sao Tome and Principe\",\"iso\":\"ST\",\"code\":\"239\"}");
        put("SV", "{\"cn_name\":\"萨尔瓦多\",\"en_name\":\"El Salvador\",\"iso\":\"SV\",\"code\":\"503\"}");
        put("SY", "{\"cn_name\":\"叙利亚\",\"en_name\":\"Syrian Arab Republic\",\"iso\":\"SY\",\"code\":\"963\"}");
        put("SZ", "{\"cn_name\":\"斯威士兰\",\"en_name\":\"Swaziland\",\"iso\":\"SZ\",\"code\":\"268\"}");
        put("TC", "{\"cn_name\":\"土克凯可群岛\",\"en_name\":\"Turks and Caicos Islands\",\"iso\":\"TC\",\"code\":\"1649\"}");
        put("TD", "{\"cn_name\":\"查德\",\"en_name\":\"Chad\",\"iso\":\"TD\",\"code\":\"235\"}");
        put("TG", "{\"cn_name\":\"多哥\",\"en_name\":\"Togo\",\"iso\":\"TG\",\"code\":\"228\"}");
        put("TH", "{\"cn_name\":\"泰国\",\"en_name\":\"Thailand\",\"iso\":\"TH\",\"code\":\"66\"}");
        put("TJ", "{\"cn_name\":\"塔吉克\",\"en_name\":\"Tajikistan\",\"iso\":\"TJ\",\"code\":\"992\"}");
        put("TL", "{\"cn_name\":\"东帝汶\",\"en_name\":\"Timor-Leste\",\"iso\":\"TL\",\"code\":\"670\"}");
        put("TN", "{\"cn_name\":\"突尼斯\",\"en_name\":\"Tunisia\",\"iso\":\"TN\",\"code\":\"216\"}");
        put("TO", "{\"cn_name\":\"东加\",\"en_name\":\"Tonga\",\"iso\":\"TO\",\"code\":\"676\"}");
        put("TR", "{\"cn_name\":\"土耳其\",\"en_name\":\"Turkey\",\"iso\":\"TR\",\"code\":\"90\"}");
        put("TT", "{\"cn_name\":\"特立尼达和多巴哥\",\"en_name\":\"Trinidad and Tobago\",\"iso\":\"TT\",\"code\":\"1868\"}");
        put("TW", "{\"cn_name\":\"台湾\",\"en_name\":\"Taiwan\",\"iso\":\"TW\",\"code\":\"886\"}");
        put("TZ", "{\"cn_name\":\"坦桑尼亚\",\"en_name\":\"Tanzania, United Republic of\",\"iso\":\"TZ\",\"code\":\"255\"}");
        put("UA", "{\"cn_name\":\"乌克兰\",\"en_name\":\"Ukraine\",\"iso\":\"UA\",\"code\":\"380\"}");
        put("UG", "{\"cn_name\":\"乌干达\",\"en_name\":\"Uganda\",\"iso\":\"UG\",\"code\":\"256\"}");
        // US carries code 1, the same as CA. A call to getCountryByIso("us") returns this entry
        // because the map ignores case.
        put("US", "{\"cn_name\":\"美国\",\"en_name\":\"United States\",\"iso\":\"US\",\"code\":\"1\"}");
        put("UY", "{\"cn_name\":\"乌拉圭\",\"en_name\":\"Uruguay\",\"iso\":\"UY\",\"code\":\"598\"}");
        put("UZ", "{\"cn_name\":\"乌兹别克\",\"en_name\":\"Uzbekistan\",\"iso\":\"UZ\",\"code\":\"998\"}");
        put("VA", "{\"cn_name\":\"梵蒂冈\",\"en_name\":\"Holy See\",\"iso\":\"VA\",\"code\":\"379\"}");
        put("VC", "{\"cn_name\":\"圣文森及格林纳丁\",\"en_name\":\"Saint Vincent and the Grenadines\",\"iso\":\"VC\",\"code\":\"1784\"}");
        put("VE", "{\"cn_name\":\"委内瑞拉\",\"en_name\":\"Venezuela, Bolivarian Republic of\",\"iso\":\"VE\",\"code\":\"58\"}");
        put("VG", "{\"cn_name\":\"英属维尔京群岛\",\"en_name\":\"Virgin Islands, British\",\"iso\":\"VG\",\"code\":\"1284\"}");
        // Both Virgin Islands entries carry four-digit codes beginning with 1, as the other
        // 1-prefixed territories in this table do.
        put("VI", "{\"cn_name\":\"美属维尔京群岛\",\"en_name\":\"United States Virgin Islands\",\"iso\":\"VI\",\"code\":\"1340\"}");
        put("VN", "{\"cn_name\":\"越南\",\"en_name\":\"Vietnam\",\"iso\":\"VN\",\"code\":\"84\"}");
        put("VU", "{\"cn_name\":\"瓦努阿图\",\"en_name\":\"Vanuatu\",\"iso\":\"VU\",\"code\":\"678\"}");
        put("WF", "{\"cn_name\":\"瓦利斯和富图纳群岛\",\"en_name\":\"Wallis and Futuna\",\"iso\":\"WF\",\"code\":\"681\"}");
        put("WS", "{\"cn_name\":\"萨摩亚\",\"en_name\":\"Samoa\",\"iso\":\"WS\",\"code\":\"685\"}");
        put("YE", "{\"cn_name\":\"也门\",\"en_name\":\"Yemen\",\"iso\":\"YE\",\"code\":\"967\"}");
        put("ZA", "{\"cn_name\":\"南非\",\"en_name\":\"South Africa\",\"iso\":\"ZA\",\"code\":\"27\"}");
        put("ZM", "{\"cn_name\":\"赞比亚\",\"en_name\":\"Zambia\",\"iso\":\"ZM\",\"code\":\"260\"}");
        // This is the final put. apply returns the TreeMap itself, so countries holds every entry
        // once this block ends. Adding a country takes one more put with a two-letter key. A
        // repeated key, in any casing, replaces the earlier value because the comparator treats
        // the two as equal.
        put("ZW", "{\"cn_name\":\"津巴布韦\",\"en_name\":\"Republic of Zimbabwe\",\"iso\":\"ZW\",\"code\":\"263\"}");
    }
}
