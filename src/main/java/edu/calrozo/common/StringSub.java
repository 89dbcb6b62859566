/*
 * Shortens a string for display by counting characters in 0x4e00–0x9fa5 as two units and others as
 * one, stopping at the budget and appending "...".
 */
package edu.calrozo.common;

//该类用于对字符串进行截取显示
public class StringSub {
	
	public static String stringformat(String str,int bytelength){
		int count = 0;
		String temp = "";
		if(str.getBytes().length <= bytelength){
			return str;
		}else{
			char c[] = str.toCharArray();
			for (int j = 0; j < c.length; j++) {
				if(count >=bytelength)
					break;
				if((c[j])>= 0x4e00 && (c[j]) <= 0x9fa5)
				{
					temp += c[j];
					count++;
					count++;
				}
				else
				{
					temp += c[j];
					count++;
				}
			}
			temp += "...";
		}
		return temp;
	}
}
