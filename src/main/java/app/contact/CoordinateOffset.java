/*
 * Shifts a coordinate by fixed offsets, then corrects its polar radius and angle by small sine and
 * cosine terms before converting back. The result is built latitude first.
 */
package app.contact;

/**
 * 坐标偏移换算，返回 (纬度, 经度)
 */
public class CoordinateOffset {
    public static double pi=3.14159265358979324;
    public static double x_pi=pi * 3000.0 / 180.0;
    public static com.zenrelor.common.utils.map.bean.LatLng offset(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.0060;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double bdLng = z * Math.cos(theta);
        double bdLat = z * Math.sin(theta);

        return new com.zenrelor.common.utils.map.bean.LatLng(bdLat, bdLng);
    }
}
