/*
 * Computes today's sunrise and sunset for a latitude and longitude and formats them as local clock
 * times. calcSunriseSunset starts each event from a guess of 180 degrees. It passes that guess to
 * refineUniversalTime for sunrise or refineUniversalTimeEot for sunset, which recurse until two
 * successive estimates differ by less than 0.1 degree. Each step derives Julian centuries from the
 * day count, then solar longitude, declination and hour angle, with times kept in degrees of
 * rotation at 15 per hour. Results go into the shared static results array.
 */
package app.util;

import java.util.Date;

import app.util2.DateUtils;
import debug.DebugLog;

public class SunTimes {
    public int[] daysInMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    public int[] daysInMonthLeap = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * This value of pi is used in every degree-to-radian conversion in the class, in place of
     * Math.PI.
     */
    public static double pi = 3.1415926;
    /**
     * A sun altitude of -0.833 degrees at rise and set, the standard allowance for refraction and
     * the radius of the solar disc.
     */
    public static double altitudeCorrection = -0.833;
    /**
     * Shared by all calls: each calcSunriseSunset call overwrites and returns this same array, so
     * a caller holding an earlier result sees it change.
     */
    public static String[] results = new String[4];

    /**
     * Julian centuries since the 2000 epoch; UTo in degrees divided by 360 adds the fraction of a
     * day. For example, 8766 days at UTo 180 gives 8766.5 / 36525 ≈ 0.24.
     */
    public static double julianCenturies(int days, double UTo){
        DebugLog.log("调试=========days=" + days);
        DebugLog.log("调试=========UTo=" + UTo);
        double value = (days + UTo / 360) / 36525;
        DebugLog.log("调试=========" + value);
        return value;
    }

    /**
     * Gregorian rule: multiples of 400 are leap years, other century years are not, and other
     * multiples of 4 are.
     */
    public boolean isLeapYear(int year) {
        if (year % 400 == 0) {
            return true;
        } else {
            return year % 100 != 0 && year % 4 == 0;
        }
    }

    public static double meanAnomaly(double TU){
        return 357.528 + 35999.05 * TU;
    }

    public static double obliquity(double TU){
        return 23.4393 - 0.013 * TU;
    }

    public static double meanLongitude(double TU){
        return 280.46 + 36000.77 * TU;
    }

    /**
     * Adds the equation-of-centre terms to the mean longitude: 1.915 and 0.02 degrees times the
     * sines of the anomaly and of twice the anomaly.
     */
    public static double trueLongitude(double meanLong, double meanAnom){
        return meanLong + 1.915 * Math.sin(pi * meanAnom / 180) + 0.02 * Math.sin(2 * pi * meanAnom / 180);
    }

    public static double solarDeclination(double obliq, double trueLong){
        return (180 / pi) * Math.asin(Math.sin(pi / 180 * obliq) * Math.sin(pi / 180 * trueLong));
    }

    /**
     * Hour angle, in degrees, at which the sun reaches height. When the acos argument falls
     * outside [-1, 1], as on a day with no sunrise or sunset, the result is NaN.
     */
    public static double calcHourAngle(double height, double latitude, double declination){
        return (180 / pi) * Math.acos((Math.sin(pi * height / 180) - Math.sin(pi * latitude / 180) * Math.sin(pi * declination / 180)) / (Math.cos(pi * latitude / 180) * Math.cos(pi * declination / 180)));
    }

    public static double correctUT(double UT, double equationOfTime, double longitude, double hourAngle){
        return UT - (equationOfTime + longitude + hourAngle);
    }

    public static double correctUTMinus(double UT, double equationOfTime, double longitude, double hourAngle){
        return UT - (equationOfTime + longitude - hourAngle);
    }

    /**
     * Combines hour - 180 with the equation-of-centre terms and with the 2.466 and 0.053 terms of
     * twice and four times the true longitude. correctUT and correctUTMinus then subtract this
     * value.
     */
    public static double sunTimeCorrection(double hour, double meanAnom, double trueLong){
        return hour - 180.0 - 1.915 * Math.sin(pi * meanAnom / 180) - 0.02 * Math.sin(2 * pi * meanAnom / 180) + 2.466 * Math.sin(2 * pi * trueLong / 180) - 0.053 * Math.sin(4 * pi * trueLong / 180);
    }

    /**
     * Counts the days between the current date and 2000-01-01 through DateUtils.daysBetween.
     */
    public static int daysSince2000(int year, int month, int day){
        Date date_now = new Date();
        Date date = DateUtils.parseDate("2000-01-01", "yyyy-MM-dd");
        return DateUtils.daysBetween(date_now,date);
    }

    public static String[] calcSunriseSunset(float latitude, float longitude,int target_TimeZone) {
        DebugLog.log("时区sun调试"+target_TimeZone);
        Date date = new Date();
        // Year, month and day come from the device's current date in the default time zone, via
        // %tY, %tm and %td.
        int target_year = Integer.parseInt(String.format("%tY",date));
        int target_month =Integer.parseInt(String.format("%tm",date)) ;
        int target_day = Integer.parseInt(String.format("%td",date)) ;
        DebugLog.log("year" + target_year);
        DebugLog.log("month" + target_month);
        DebugLog.log("date" + target_day);
        int hour = 0;

        //current UT(Universal Time)
        double UT = hour;

        //time of sunrise
        double UTo = 180;//initial value of sunrise
        // Starting at UT 0 against a guess of 180 gives d = 180, so refinement always runs at
        // least one step.
        float sunriseUTo = (float) refineUniversalTime(UT, UTo, longitude, latitude, target_year, target_month, target_day);
        DebugLog.log("UTo1" + sunriseUTo);
        // Converts degrees to hours (15 per hour) and adds the zone offset: 90 degrees in zone +2
        // gives 6 + 2 = 8 h, or 28800 s. Negative times are clamped to 0, and a NaN estimate also
        // ends as 0 after the int cast.
        float temp_sunrise = sunriseUTo / 15 + target_TimeZone;

        int time_sunrise = (int)((temp_sunrise < 0 ? 0 : temp_sunrise) * 3600);

        //time of sunset
        UTo = 180;

        float sunsetUTo = (float) refineUniversalTimeEot(UT, UTo, longitude, latitude, target_year, target_month, target_day);
        DebugLog.log("UTo2" + sunsetUTo);

        float temp_sunset = sunsetUTo / 15 + target_TimeZone;

        int time_sunset = (int)((temp_sunset < 0 ? 0 : temp_sunset) * 3600);
        DebugLog.log("UTo=" + sunsetUTo);
        int time_a = (time_sunset - time_sunrise) / 2;
        // The second and third results are one hour after sunrise and one hour before sunset,
        // counted in seconds since midnight before formatting.
        int time_a_sunrise = time_sunrise + 1 * 3600;
        int time_b_sunset = time_sunset - 1 * 3600;
        String sunriseTime = DateUtils.formatHhMmSs(time_sunrise);
        String sunriseTimebefore1hours = DateUtils.formatHhMmSs(time_a_sunrise);
        String sunsetTimebefore1hours = DateUtils.formatHhMmSs(time_b_sunset);
        String sunsetTime = DateUtils.formatHhMmSs(time_sunset);
        DebugLog.log("sunrise"+time_sunrise);
        DebugLog.log("postSunrise"+time_a_sunrise);
        DebugLog.log("preSunset"+time_b_sunset);
        DebugLog.log("sunset"+time_sunset);

        results[0] = sunriseTime;//日出
        results[1] = sunriseTimebefore1hours;//日出1小时
        results[2] = sunsetTimebefore1hours;//日落前1小时
        results[3] = sunsetTime;//日落


        return results;
    }
    /**
     * Each call derives TU from UT and computes a new estimate UT - (E + longitude + H), where E
     * is the sunTimeCorrection value and H the hour angle. It then recurses with the new and old
     * values and returns UT once it lies within 0.1 degree of the previous estimate. A NaN
     * estimate makes d >= 0.1 false, which ends the recursion with NaN.
     */
    public static double refineUniversalTime(double UT,double UTo,double longitude,double latitude,int target_year,int target_month,int target_day){
        DebugLog.log("UT=" + UT);
        DebugLog.log("UTo=" + UTo);
        DebugLog.log("glong=" + longitude);
        DebugLog.log("glat=" + latitude);
        //difference between previous UT(Universal Time) and the guessed UT(Universal Time)
        double d;
        if(UT >= UTo)
            d = UT - UTo;
        else
            d = UTo - UT;
        DebugLog.log("d=" + d);

        if(d >= 0.1)
        {
            double TU = julianCenturies(daysSince2000(target_year,target_month,target_day),UT);
            double trueAnomaly_Sunrise = trueLongitude(meanLongitude(TU), meanAnomaly(TU));
            double declination_Sunrise = solarDeclination(obliquity(TU), trueAnomaly_Sunrise);
            double hourAngle_Sunrise = calcHourAngle(altitudeCorrection, latitude, declination_Sunrise);
            double refinedUT = correctUT(UT, sunTimeCorrection(UT, meanAnomaly(TU), trueAnomaly_Sunrise),longitude,hourAngle_Sunrise);

            DebugLog.log("UT=="+refinedUT);
            refinedUT = refineUniversalTime(refinedUT, UT, longitude, latitude, target_year, target_month, target_day);
            UT = refinedUT;

        }
        return UT;
    }

    /**
     * Sunset counterpart: correctUTMinus gives the hour angle the opposite sign, which places the
     * event on the other side of solar noon. The stopping rule is the same as for sunrise.
     */
    public static double refineUniversalTimeEot(double UT,double UTo,double longitude,double latitude,int target_year,int target_month,int target_day){
        double d;
        if(UT >= UTo)
            d = UT - UTo;
        else
            d = UTo - UT;

        if(d >= 0.1)
        {
            double TU = julianCenturies(daysSince2000(target_year,target_month,target_day),UT);
            double trueAnomaly_Sunset = trueLongitude(meanLongitude(TU), meanAnomaly(TU));
            double declination_Sunset = solarDeclination(obliquity(TU), trueAnomaly_Sunset);
            double hourAngle_Sunset = calcHourAngle(altitudeCorrection, latitude, declination_Sunset);
            double refinedUT = correctUTMinus(UT, sunTimeCorrection(UT, meanAnomaly(TU), trueAnomaly_Sunset),longitude,hourAngle_Sunset);

            refinedUT = refineUniversalTimeEot(refinedUT, UT, longitude, latitude, target_year, target_month, target_day);
            UT = refinedUT;

        }
        return UT;
    }
}
