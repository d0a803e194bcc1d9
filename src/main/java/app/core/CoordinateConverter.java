/*
 * Computes a latitude offset and a longitude offset from polynomial and sine terms centred on 105
 * degrees longitude and 35 degrees latitude. It then scales both by terms that depend on the
 * latitude and subtracts them from the input. Any input is converted, with no range check.
 */
package app.core;

/**
 * 坐标转换
 */
public class CoordinateConverter {

    private static final double PI = Math.PI;

    /**
     * 按经纬度计算偏移量, 并从原坐标中减去
     *
     * @param lat 纬度
     * @param lng 经度
     * @return 转换后的坐标 double[]{lat, lng}
     */
    public static double[] wgs84ToGcj02(double lat, double lng) {
        // Throughout, x = lng - 105 and y = lat - 35; the polynomial mixes both, and the added
        // sine series run in x first and then in y.
        double dLat = -100 + 2 * (lng - 105) + 3 * (lat - 35) + 0.2 * (lat - 35) * (lat - 35) + 0.1 * (lng - 105) * (lat - 35) + 0.2 * Math.sqrt(Math.abs(lng - 105));
        dLat += (20 * Math.sin(6 * (lng - 105) * PI) + 20 * Math.sin(2 * (lng - 105) * PI)) * 2 / 3;
        dLat += (20 * Math.sin((lat - 35) * PI) + 40 * Math.sin((lat - 35) / 3 * PI)) * 2 / 3;
        dLat += (160 * Math.sin((lat - 35) / 12 * PI) + 320 * Math.sin((lat - 35) * PI / 30)) * 2 / 3;

        // The longitude offset mirrors the latitude one, but its later sine series run in x only
        // and use different weights.
        double dLng = 300 + (lng - 105) + 2 * (lat - 35) + 0.1 * (lng - 105) * (lng - 105) + 0.1 * (lng - 105) * (lat - 35) + 0.1 * Math.sqrt(Math.abs(lng - 105));
        dLng += (20 * Math.sin(6 * (lng - 105) * PI) + 20 * Math.sin(2 * (lng - 105) * PI)) * 2 / 3;
        dLng += (20 * Math.sin((lng - 105) * PI) + 40 * Math.sin((lng - 105) / 3 * PI)) * 2 / 3;
        dLng += (150 * Math.sin((lng - 105) / 12 * PI) + 300 * Math.sin((lng - 105) / 30 * PI)) * 2 / 3;

        // Both raw offsets are multiplied by 180 and divided by terms built from the sine and
        // cosine of the latitude in radians.
        double radLat = lat / 180 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - 0.006693421622965943 * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180) / (6335552.717000426 / (magic * sqrtMagic) * PI);
        // Near ±90 degrees latitude the cosine approaches zero, so dLng grows very large.
        dLng = (dLng * 180) / (6378245 / sqrtMagic * Math.cos(radLat) * PI);

        return new double[]{lat - dLat, lng - dLng};
    }
}
