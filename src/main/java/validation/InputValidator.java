/*
 * Checks user-entered strings. The isX predicates match whole strings against regular expressions
 * and return a boolean silently. The validateX methods take an Android Context and show a short
 * Toast with a fixed message before returning false, so callers can simply stop on false. No state
 * is kept between calls; every call compiles its pattern afresh.
 */
package validation;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

	
	/** 验证IP地址格式 */
	public static boolean isIpAddress(String ipStr) {
		// 验证xxx.xxx.xxx.xxx格式的ip
		if (ipStr == null || ipStr.isEmpty()) {
			return false;
		}
		// The first octet must be 1 to 255 and the other three 0 to 255, with no leading zeros; a
		// leading 0 octet fails.
		String test = "^([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}$";
		if(ipStr.matches(test)){
			return true;
		}
		return false;
	}

	/** 提取字符串中的域名 */
	public static String extractDomain(String s) {
		Pattern pattern = Pattern
				.compile("(?<=http://|\\.)[^.]*?\\.(com|cn|net|org|biz|info|cc|tv)",
						Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(s);
		if (!matcher.find()) {
			return null;
		}
		return matcher.group();
	}

	/** 验证输入的整数 */
	public static boolean isInteger(String str) {
		// 可以是负数
		Pattern pattern = Pattern.compile("0|\\-?[1-9]\\d*");
		// matches() needs the whole string; "0" and "-12" pass, while "-0", "007" and "+5" fail.
		return pattern.matcher(str).matches();
	}

	
	/** 验证输入的小数 */
	public static boolean isDecimal(String str) {
		// 可以是负数
		Pattern pattern = Pattern.compile("\\-?(0|[1-9]\\d*)(\\.\\d+)?");
		// The integer part follows isInteger's rule, with "-0" also allowed; an optional fraction
		// needs at least one digit, so "1." and ".5" fail.
		return pattern.matcher(str).matches();
	}

	/** 验证版本号格式 */
	public static boolean isVersion(String str) {
		Pattern pattern = Pattern
				.compile("[1-9](\\d{1,2})?\\.(0|([1-9](\\d{1,2})?))\\.(0|([1-9](\\d{1,2})?))\\.(0|([1-9](\\d{1,2})?))");
		return pattern.matcher(str).matches();
	}

	/** 验证输入的邮箱格式是否符合 */
	public static boolean isEmail(String email) {
		// Word characters, then @, then a label of word characters or hyphens, then one or two
		// alphabetic labels. A dot before @ fails, since \w excludes it.
		Pattern pattern = Pattern.compile("\\w+@[\\w-]+\\.[a-zA-Z]+(\\.[a-zA-Z]+)?");
		return pattern.matcher(email).matches();
	}

	/** 验证输入的手机号码 */
	public static boolean isPhoneNumber(String number) {
		// Allows an optional "+digits" prefix, then 1, one digit from the listed set, and nine
		// more digits.
		Pattern pattern = Pattern.compile("(\\+\\d+)?1[34578]\\d{9}$");
		return pattern.matcher(number).matches();
	}

	/** 验证输入的邮编 */
	public static boolean isPostalCode(String code) {
		// Exactly six digits, the first nonzero.
		Pattern pattern = Pattern.compile("[1-9]\\d{5}");
		return pattern.matcher(code).matches();
	}

	/** 验证输入的身份证号 */
	public static boolean isIdCard(String num) {
		// Either 15 digits, or 17 digits followed by a digit, x or X.
		Pattern pattern = Pattern.compile("^(\\d{15}|\\d{17}[\\dxX])$");
		return pattern.matcher(num).matches();
	}

	/** 是否是由6个数字或字母组成 */
	public static boolean isSixCharCode(String num) {
		// Exactly six ASCII letters or digits; other alphabets fail.
		Pattern pattern = Pattern.compile("[0-9a-zA-Z]{6}");
		return pattern.matcher(num).matches();
	}

	/** 验证日期格式 */
	public static boolean isDate(String date) {
		// The back-reference \1 forces the same separator in both places. Month and day are only 1
		// to 2 digits each, with no range check.
		Pattern pattern = Pattern.compile("[1-9]\\d{3}([-./])\\d{1,2}\\1\\d{1,2}");
		return pattern.matcher(date).matches();
	}

	/** 判断输入的是否是网址 */
	public static boolean isUrl(String url) {
		Pattern pattern = Pattern
				.compile("(https?://(w{3}\\.)?)?\\w+\\.\\w+(\\.[a-zA-Z]+)*(:\\d{1,5})?(/\\w*)*(\\??(.+=.*)?(&.+=.*)?)?");
		return pattern.matcher(url).matches();
	}

	/** 是否全部为汉字 */
	public static boolean isChinese(String str) {
		// Only characters from U+4E00 to U+9FA5; the empty string fails because of +.
		Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5]+$");
		return pattern.matcher(str).matches();
	}

	/** 是否全部由空白字符组成 */
	public static boolean isBlank(String str) {
		// The empty string fails, since \s+ needs at least one character.
		Pattern pattern = Pattern.compile("\\s+");
		return pattern.matcher(str).matches();
	}

	/** 验证用户名 */
	public static boolean validateUserName(Context context, String username) {
		// Accepts lengths 1 to 20, with separate messages for empty and too-long input.
		if (username.length() <= 0) {
			Toast.makeText(context, "请输入用户名!", Toast.LENGTH_SHORT).show();
			return false;
		} else if (username.length() > 20) {
			Toast.makeText(context, "请输入正确格式的用户名!", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}

	/** 验证密码 */
	public static boolean validatePassword(Context context, String password) {
		// Accepts lengths 3 to 16; e.g. a 2-character password gets the format message, not the
		// empty one.
		if (password.length() <= 0) {
			Toast.makeText(context, "请输入密码!", Toast.LENGTH_SHORT).show();
			return false;
		} else if(password.length() < 3 || password.length() > 16) {
			Toast.makeText(context, "请输入正确的密码格式!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 验证验证码 */
	public static boolean validateVerificationCode(Context context, String code) {
		// Only a length of exactly 6 passes; the content is not checked.
		if (code.length() <= 0) {
			Toast.makeText(context, "验证码不能为空!", Toast.LENGTH_SHORT).show();
			return false;
		} else if (code.length() != 6) {
			Toast.makeText(context, "验证码格式不正确!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 验证手机号码 */
	public static boolean validateMobile(Context context, String mobileNumber) {
		if (mobileNumber.length() <= 0) {
			Toast.makeText(context, "手机号不能为空!", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			// Stricter than isPhoneNumber: no prefix, the second digit is limited to 3, 5, 7 or 8,
			// and there are 11 digits in all.
			Pattern pattern = Pattern.compile("^[1][3578][0-9]{9}$");
			boolean isOK = pattern.matcher(mobileNumber).matches();
			if (!isOK) {
				Toast.makeText(context, "请输入正确的手机号码!", Toast.LENGTH_SHORT)
						.show();
				return false;
			}
		}
		return true;
	}

	/** 验证设备名称 */
	public static boolean validateDeviceName(Context context, String deviceName) {
		// Accepts 1 to 8 characters.
		if (deviceName.length() <= 0) {
			Toast.makeText(context, "请输入设备名称！", Toast.LENGTH_SHORT).show();
			return false;
		} else if (deviceName.length() > 8) {
			Toast.makeText(context, "最多输入8个字符!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 验证物联网设备编号 */
	public static boolean validateDeviceCode(Context context, String deviceCode) {
		// Only emptiness is checked; any non-empty text passes.
		if (deviceCode.length() <= 0) {
			Toast.makeText(context, "请输入物联网设备编号!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 验证农场名称 */
	public static boolean validateFarmName(Context context, String farmName) {
		// Accepts 1 to 10 characters.
		if (farmName.length() <= 0) {
			Toast.makeText(context, "请输入农场名称!", Toast.LENGTH_SHORT).show();
			return false;
		} else if (farmName.length() > 10) {
			Toast.makeText(context, "最多输入10个字符!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 验证农场地址 */
	public static boolean validateFarmAddress(Context context,
			String farmAddress) {
		// Only emptiness is checked.
		if (farmAddress.length() <= 0) {
			Toast.makeText(context, "请选择农场地址!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 验证备注 */
	public static boolean validateRemark(Context context, String remark) {
		// Same check and message as validateNote.
		if (remark.length() <= 0) {
			Toast.makeText(context, "请填写备注!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 验证单元名称 */
	public static boolean validateUnitName(Context context, String unitName) {
		// Accepts 1 to 16 characters.
		if (unitName.length() <= 0) {
			Toast.makeText(context, "请填写单元名称!", Toast.LENGTH_SHORT).show();
			return false;
		} else if (unitName.length() > 16) {
			Toast.makeText(context, "最多输入16个字符!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 验证设备所在单元 */
	public static boolean validateDeviceUnit(Context context,
			String deviceUnitName) {
		// Only emptiness is checked.
		if (deviceUnitName.length() <= 0) {
			Toast.makeText(context, "请选择设备所在单元!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 验证备注 */
	public static boolean validateNote(Context context, String note) {
		if (note.length() <= 0) {
			Toast.makeText(context, "请填写备注!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 验证位置信息 */
	public static boolean validateLocation(Context context, String location) {
		// Only emptiness is checked; the text is not parsed.
		if (location.length() <= 0) {
			Toast.makeText(context, "定位信息有误!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 验证经度 */
	public static boolean validateLongitude(Context context, String longitude) {
		// Only emptiness is checked; any non-empty text passes, numeric or not.
		if (longitude.length() <= 0) {
			Toast.makeText(context, "请输入经度!", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 不做验证，始终通过 */
	public static boolean validateAlways(Context context, String always) {
		// Both arguments are ignored; the result is true for any input, including null.
		return true;
	}
}
