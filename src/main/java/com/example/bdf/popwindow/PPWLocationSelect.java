/*
 * Turns two flat arrays of alternating name and code into lists of two-entry maps.
 */
package com.example.bdf.popwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The places a user can choose: hot cities and provinces, each {"key": name as the location SDK
 * writes it, "value": its six-digit area code}.
 */
public class PPWLocationSelect {
	/**
	 * Entries alternate name then code, so each array's length must stay even.
	 */
	private static final String[] REMEN = { "北京市", "110000", "上海市", "310000", "天津市", "120000",
			"重庆市", "500000", "南京市", "320100", "杭州市", "330100", "武汉市", "420100", "广州市", "440100",
			"深圳市", "440300" };
	private static final String[] SHENGF = { "河北省", "130000", "山西省", "140000", "内蒙古自治区", "150000",
			"辽宁省", "210000", "吉林省", "220000", "黑龙江省", "230000", "江苏省", "320000", "浙江省", "330000",
			"安徽省", "340000", "福建省", "350000", "江西省", "360000", "山东省", "370000", "河南省", "410000",
			"湖北省", "420000", "湖南省", "430000", "广东省", "440000", "广西壮族自治区", "450000", "海南省", "460000",
			"四川省", "510000", "贵州省", "520000", "云南省", "530000", "西藏自治区", "540000", "陕西省", "610000",
			"甘肃省", "620000", "青海省", "630000", "宁夏回族自治区", "640000", "新疆维吾尔自治区", "650000" };

	public static List<Map<String, String>> getRemen() {
		// Each call builds a new list with new maps.
		return toList(REMEN);
	}

	public static List<Map<String, String>> getShengf() {
		return toList(SHENGF);
	}

	private static List<Map<String, String>> toList(String[] pairs) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		// Steps by two, so the pair at indexes 4 and 5 becomes the third map; an odd length would
		// read past the end on the last step.
		for (int i = 0; i < pairs.length; i += 2) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("key", pairs[i]);
			map.put("value", pairs[i + 1]);
			list.add(map);
		}
		return list;
	}
}
