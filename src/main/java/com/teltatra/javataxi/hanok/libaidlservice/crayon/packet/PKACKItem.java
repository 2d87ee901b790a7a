/*
 * Describes the item layout of each packet kind as an ordered array of PK items, one enum constant
 * per layout: HEADER and TAIL hold the leading and trailing frame items, and the CMD constants
 * hold command bodies. A request and its reply usually sit side by side, with the reply named by a
 * CB suffix. Each constant's items are fixed when the enum class loads and are read back through
 * getPacket. Entries whose first argument is PK.CMDCOMMON01 put that shared set of items ahead of
 * their own, so a change to it reaches every such layout.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import java.util.ArrayList;
import java.util.Arrays;

public enum PKACKItem {
	/**
	 * Frame header items in this order: a Byte[] Header, a Short data length, then one-byte order
	 * and error codes; Header passes 2 as a third PK argument, which dataLen and the two code
	 * bytes omit.
	 */
	HEADER(new PK("Header", Byte[].class, 2),new PK("dataLen", Short.class),new PK("orderCode", Byte.class), new PK("errCode", Byte.class)),
	/**
	 * Both constructors keep items in the order they are listed, so the position of an item within
	 * a constant is its position in the layout, and reordering arguments here changes that layout.
	 */
	CMD12(PK.CMDCOMMON01,
			new PK("isAggServiceUse", Byte.class), new PK("isAggUsePrivateInfo", Byte.class),
			new PK("isAggUsePosition", Byte.class)),
	CMD12CB(new PK("result", Byte.class)),
	/**
	 * CMD18 has no real field of its own, only a Boolean named null; CMD31CB, CMD32CB, CMD33CB,
	 * CMD34CB, CMDB2CB and CMDA1CB use the same placeholder form (named null or NULL), while
	 * CMD35CB uses PK.PK_NULL instead.
	 */
	CMD18(PK.CMDCOMMON01, new PK("null",Boolean.class)), 
	CMD18CB(new PK("Season", Byte.class), new PK("Major", Byte.class), new PK("Miner", Byte.class)),
	/**
	 * A variable-length item is usually preceded by a length item, as the Short
	 * sizeOfcustomercallnumber before the customercallnumber Byte[] here; most String and Byte[]
	 * items in this enum follow that pattern, while a few, such as selectedservertime in CMD64,
	 * have neither a length item nor a count.
	 */
	CMD77(PK.CMDCOMMON01, new PK("sizeOfcustomercallnumber", Short.class), new PK("customercallnumber", Byte[].class)),
	CMD77CB(new PK("callresult", Byte.class)),
	CMD13(PK.CMDCOMMON01, new PK("allocIndex", Integer.class),
			new PK("allocSate", Byte.class),
			new PK("carstate", Byte.class)),
	CMD13CB(new PK("allocIndex", Integer.class), new PK("allocSate", Byte.class), new PK("carstate", Byte.class), new PK(
			"userState", Byte.class)),
	CMD44(PK.CMDCOMMON01, new PK("userid", Integer.class), new PK("userpasswd", Integer.class)),
	CMD44CB(new PK("result", Integer.class), new PK("sizeofMessage", Short.class), new PK("message", String.class),
			new PK("isAggreeService", Byte.class), new PK("isAggreePrivateInfoUse", Byte.class), new PK(
					"isAggreeLocationUse", Byte.class)),
	CMD46(PK.CMDCOMMON01, new PK("dbindex", Integer.class)),
	
	CMD46CB(new PK("dbindex", Integer.class), new PK("callcnt", Short.class), new PK("sizeofcallstate", Short.class), new PK(
			"callstate", String.class)),
	CMD14(PK.CMDCOMMON01, new PK("carstate", Byte.class)),
	
	CMD14CB(new PK("sizeofprestatsinfo", Short.class), new PK("prestatsinfo", String.class),
			new PK("sizeofthisstatsinfo", Short.class), new PK("thisstatsinfo", String.class),
			new PK("sizeoftodaystatsinfo", Short.class), new PK("todaystatsinfo", String.class)),
	/**
	 * allocindex here passes 4 as a third PK argument, as does allocindex in CMDA1; every other
	 * Integer item in this enum omits it.
	 */
	CMD31(PK.CMDCOMMON01, new PK("carstate", Byte.class), new PK("allocindex", Integer.class,4)),
	CMD31CB(new PK("null", Boolean.class)),
	CMD32(PK.CMDCOMMON01, new PK("callstate", Byte.class), new PK("allocindex", Integer.class), new PK("expectedtime", Integer.class)),
	CMD32CB(new PK("null", Boolean.class)),
	CMD33(PK.CMDCOMMON01, new PK("carstate", Byte.class), new PK("allocindex", Integer.class),
			new PK("drivedistance", Integer.class)),
	CMD33CB(new PK("NULL", Boolean.class)),
	CMD34(PK.CMDCOMMON01, new PK("carstate", Byte.class), new PK("allocindex", Integer.class), new PK("drivedistance", Integer.class),
			new PK("drivecharge", Integer.class), new PK("chargeMethod", Byte.class), new PK("distanceEmpty", Integer.class)),
	CMD34CB(new PK("NULL", Boolean.class)),
	CMD35(PK.CMDCOMMON01, new PK("allocindex", Integer.class), new PK("cancelcode", Integer.class)),
	CMD35CB(PK.PK_NULL),
	CMD39(PK.CMDCOMMON01, new PK("verinfosoftware", Short.class), new PK("verinfofarmware", Short.class),
			new PK("carstate", Byte.class), new PK("sizeofmodemverinfo", Short.class), new PK("modemverinfo", String.class),
			new PK("sizeoffarmwareinfo", Short.class), new PK("farmwareverinfo", String.class)),

	/**
	 * CMD39CB carries 21 items, three of them String items (waitList, alloclinenum,
	 * callcenternum), each directly after a Short size item.
	 */
	CMD39CB(new PK("cicleempCar", Short.class), new PK("ciclerealCar", Short.class), new PK("isCallavable", Byte.class),
			new PK("cntGpsEmptyCar", Byte.class), new PK("cntGpsRealCar", Byte.class), new PK("areaCancablecircle", Short.class),
			new PK("reservationlimitetime", Short.class),  
			new PK("sizeOfwaitList", Short.class), new PK("waitList", String.class),
			new PK("allocwaitinterval", Short.class),
			new PK("callbuttonavable", Byte.class),
			new PK("sizeOfalloclinenum", Short.class),	new PK("alloclinenum", String.class),
			new PK("sizeofcallcenternum", Short.class),	new PK("callcenternum", String.class),
			new PK("softwareverinfo", Short.class), new PK("intervalcallstate", Short.class),
			new PK("intervalcalldisplay", Short.class), new PK("allocwaitavable", Byte.class),
			new PK("callstateavable", Byte.class), new PK("userinfocraptavable", Byte.class)),
	CMD48(PK.CMDCOMMON01, new PK("carstate", Byte.class)),
	CMD48CB(new PK("answer", Byte.class)),
	CMD49(PK.CMDCOMMON01, new PK("carstate", Byte.class)),
	/**
	 * The length items differ in width here: sizeofupdatefilename is a Short before a Byte[],
	 * while sizeofupdateversion is an Integer placed before another Integer rather than before a
	 * variable item.
	 */
	CMD49CB(new PK("autoupdatebool", Byte.class), new PK("sizeofupdatefilename", Short.class),
			new PK("updatefilename", Byte[].class), new PK("sizeofupdateversion", Integer.class),
			new PK("updateversion", Integer.class), new PK("boolusetrafficinfo", Byte.class), new PK("islogsend", Byte.class),
			new PK("issendmovedis", Short.class), new PK("reportmintimesec", Byte.class)),
	/**
	 * CMD61, CMD76, CMD42 and CMD41 add PK.PK_NULL after the common items in place of real fields.
	 */
	CMD61(PK.CMDCOMMON01,PK.PK_NULL),
	/**
	 * Unlike most replies, CMD61CB begins with PK.CMDCOMMON01, as do CMD75CB, CMDB1CB, CMDA2CB and
	 * CMDA4CB.
	 */
	CMD61CB(PK.CMDCOMMON01,new PK("carstate", Byte.class)),
	CMD62(new PK("longtitude", Integer.class), new PK("latitude", Integer.class), new PK("sizeofdestination", Short.class),
			new PK("destination", String.class)),
	CMD62CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber", 
			Byte[].class)),
	CMD64(new PK("msgType", Byte.class), new PK("sizeoftitle", Short.class), new PK("title", String.class),
			new PK("sizeofmessage", Short.class), new PK("message", String.class), new PK("selectedservertime",
					Byte[].class)),
	CMD64CB(new PK("sizeofterminalnum", Short.class), new PK("terminalnum", 
			Byte[].class)),
	CMD65(new PK("msgType", Byte.class), new PK("sizeoftitle", Short.class), new PK("title", String.class),
			new PK("sizeofmessage", Short.class), new PK("message", String.class), new PK("messageIdx", Integer.class)),
	CMD65CB(new PK("driverId", Integer.class), new PK("sizeofTerminalNum", Short.class), new PK("terminalNum", String.class),
			new PK("messageIdx", Integer.class)),
	CMD67(new PK("allocindex", Integer.class), new PK("longitude", Integer.class), new PK("latitude", Integer.class),
			new PK("sizeofcallplace", Short.class), new PK("callplace", String.class), new PK("postionflag", Byte.class)),
	CMD67CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber", String.class)),
	/**
	 * timealloc is a Byte[] given a count of 14 instead of a preceding size item; serverTime in
	 * CMDC69 and timerequest and timealloc in CMDB8 and CMDB9 take the same form.
	 */
	CMD68(new PK("allocindex", Integer.class), new PK("longitude", Integer.class), new PK("latitude", Integer.class),
			new PK("sizeofcallplacke", Short.class), new PK("callplace", String.class), new PK("sizeofclientnum", Short.class),
			new PK("clientnum", String.class), new PK("payafter", Byte.class), new PK("timealloc", Byte[].class, 14),
			new PK("destinationlongtitude", Integer.class), new PK("destinationlatitude", Integer.class),
			new PK("destinationsizeofdestination", Short.class), new PK("destinationdestination", String.class)),
	CMD68CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber", String.class)),
	CMDC69(new PK("allocindex", Integer.class), new PK("longitude", Integer.class), new PK("latitude", Integer.class),
			new PK("sizeofcallplace", Short.class), new PK("callplace", String.class), new PK("sizeofcallplacedetail", Short.class),
			new PK("callplacedetail", String.class), new PK("sizeofclientnumber", Short.class),
			new PK("clientnumber", String.class), new PK("payafter", Byte.class), new PK("postionflag", Byte.class),
			new PK("serverTime", Byte[].class, 14), new PK("destinationlongtitude", Integer.class),
			new PK("destinationlatitude", Integer.class), new PK("destinationsizeofdestination", Short.class),
			new PK("destinationdestination", String.class)),
	CMDC69CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber",Byte[].class)),

	/**
	 * failreason is a Byte[] led by a Short size item, the same shape used in CMDB0 and CMDA4,
	 * while most other text items in this enum are typed String.
	 */
	CMD70(new PK("allocindex", Integer.class), new PK("sizeoffailreason", Short.class), new PK("failreason", Byte[].class)),
	CMD70CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber", String.class)),
	CMDC72(new PK("allocindex", Integer.class), new PK("longitude", Integer.class), new PK("latitude", Integer.class),
			new PK("sizeofcallplace", Short.class), new PK("callplace", String.class), new PK("sizeofcallplacedetail", Short.class),
			new PK("callplacedetail", String.class), new PK("sizeofclientnumber", Short.class),
			new PK("clientnumber", String.class), new PK("payafter", Byte.class), new PK("postionflag",
					Byte.class)),
	CMDC72CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber", String.class)),
	
	CMD76(PK.CMDCOMMON01,PK.PK_NULL),
	CMD76CB(new PK("sizeoflistofwaite", Short.class), new PK("listofwaite", String.class)),

	CMD42(PK.CMDCOMMON01,PK.PK_NULL),
	/**
	 * sizeofallocNumber is an Integer, whereas most size items placed before a String are Short.
	 */
	CMD42CB(new PK("sizeofallocNumber", Integer.class), new PK("allocNumber", String.class)),
	
	CMD40(PK.CMDCOMMON01,new PK("allocwiatcode", Byte.class)),
	CMD40CB(new PK("allicwaitnumber", Integer.class)),
	
	CMD41(PK.CMDCOMMON01,PK.PK_NULL),
	CMD41CB(new PK("isSuccess", Byte.class)),
	
	CMDC75(new PK("allicwaitnumber", Integer.class)),
	CMD75CB(PK.CMDCOMMON01),
	
	CMDB1(new PK("allocindex", Integer.class)),
	CMDB1CB(PK.CMDCOMMON01,
			new PK("carstate", Byte.class),
			new PK("allocindex", Integer.class)),
	
	CMDB7(new PK("allocindex", Integer.class), new PK("longitude", Integer.class), new PK("latitude", Integer.class),
			new PK("sizeofcallplacke", Short.class), new PK("place", String.class), new PK("sizeofplaceDetail", Short.class),
			new PK("placeDetail", String.class),
			new PK("destinationlongtitude", Integer.class), new PK("destinationlatitude", Integer.class),
			new PK("destinationsizeofdestination", Short.class), new PK("destinationdestination", String.class),
			new PK("allocationType", Byte.class),
			new PK("sizeOfPassengerCallAddress", Short.class),	new PK("passengerCallAddress", String.class),
			new PK("sizeOfTargetAddress", Short.class),	new PK("TargetAddress", String.class),
			new PK("distanceWithPassenger", Short.class)),
	/**
	 * The B-group replies (CMDB7CB, CMDB3CB, CMDB8CB, CMDB9CB, CMDB0CB) append allocindex after
	 * the sized terminal number, while the 6x and 7x replies carry only the terminal number, typed
	 * as String in some and Byte[] in others.
	 */
	CMDB7CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber", String.class),
			new PK("allocindex", Integer.class)),
	
	CMDB2(PK.CMDCOMMON01, new PK("callstate", Byte.class), new PK("allocindex", Integer.class),
			new PK("expectedtime", Integer.class)),
	CMDB2CB(new PK("null", Boolean.class)),
	
	CMDB3(new PK("allocindex", Integer.class), new PK("cancelCode", Byte.class),
			new PK("sizeofcancelMessage", Short.class), new PK("cancelMessage", String.class)),
	CMDB3CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber", String.class),
			new PK("allocindex", Integer.class)),
	
	CMDB8(new PK("allocindex", Integer.class), new PK("longitude", Integer.class), new PK("latitude", Integer.class),
			new PK("sizeofcallplacke", Short.class), new PK("callplace", String.class), new PK("sizeofplaceDetail", Short.class),
			new PK("placeDetail", String.class), new PK("sizeofclientnum", Short.class), new PK("clientnum", String.class),
			new PK("sizeofCallerName", Short.class), new PK("CallerName", String.class),
			new PK("timerequest", Byte[].class, 14),
			new PK("payafter", Byte.class), new PK("timealloc", Byte[].class, 14),
			new PK("destinationlongtitude", Integer.class), new PK("destinationlatitude", Integer.class),
			new PK("destinationsizeofdestination", Short.class), new PK("destinationdestination", String.class)
			,new PK("allocationType", Byte.class),
			new PK("sizeOfPassengerCallAddress", Short.class),	new PK("passengerCallAddress", String.class),
			new PK("sizeOfTargetAddress", Short.class),	new PK("TargetAddress", String.class),
			new PK("distanceWithPassenger", Short.class)),
	CMDB8CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber", String.class),
			new PK("allocindex", Integer.class)),
	/**
	 * CMDB9 lists the same 24 items in the same order as CMDB8, so an edit to one of them is not
	 * carried over to the other.
	 */
	CMDB9(new PK("allocindex", Integer.class), new PK("longitude", Integer.class), new PK("latitude", Integer.class),
			new PK("sizeofcallplacke", Short.class), new PK("callplace", String.class), new PK("sizeofplaceDetail", Short.class),
			new PK("placeDetail", String.class), new PK("sizeofclientnum", Short.class), new PK("clientnum", String.class),
			new PK("sizeofCallerName", Short.class), new PK("CallerName", String.class),
			new PK("timerequest", Byte[].class, 14),
			new PK("payafter", Byte.class), new PK("timealloc", Byte[].class, 14),
			new PK("destinationlongtitude", Integer.class), new PK("destinationlatitude", Integer.class),
			new PK("destinationsizeofdestination", Short.class), new PK("destinationdestination", String.class)
			,new PK("allocationType", Byte.class),
			new PK("sizeOfPassengerCallAddress", Short.class),	new PK("passengerCallAddress", String.class),
			new PK("sizeOfTargetAddress", Short.class),	new PK("TargetAddress", String.class),
			new PK("distanceWithPassenger", Short.class)),
	CMDB9CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber", String.class),
			new PK("allocindex", Integer.class)),
	CMDB0(new PK("allocindex", Integer.class),new PK("sizeoffailreason", Short.class), new PK("failreason", Byte[].class)),
	CMDB0CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber", String.class),
			new PK("allocindex", Integer.class)),
	
	/**
	 * CMD63 repeats CMDB3's four items exactly, and its reply differs from CMDB3CB only in lacking
	 * the trailing allocindex.
	 */
	CMD63(new PK("allocindex", Integer.class), new PK("cancelCode", Byte.class),
			new PK("sizeofcancelMessage", Short.class), new PK("cancelMessage", String.class)),
	CMD63CB(new PK("sizeofterminalnumber", Short.class), new PK("terminalnumber", String.class)),
	
	/**
	 * After the fixed items and gpscnt come one item typed GPSFormat and one typed
	 * ReplacementGPSFormat, the only items in this enum whose type is neither a wrapper class,
	 * String nor Byte[].
	 */
	CMDA1(PK.CMDCOMMON01, new PK("carstate", Byte.class) ,new PK("allocindex", Integer.class,4), new PK("gpscnt", Byte.class),
			new PK("gpsformat",GPSFormat.class),
			new PK("replacementgpsformat",ReplacementGPSFormat.class)),
	
			
	CMDA1CB(new PK("null", Boolean.class)),

	/**
	 * distanceWithPassenger is an Integer here and in CMDA4 but a Short in CMDB7, CMDB8 and CMDB9.
	 */
	CMDA2(new PK("allocindex", Integer.class), new PK("longitude", Integer.class), new PK("latitude", Integer.class),
			new PK("sizeofcallplace", Short.class), new PK("callplace", String.class), new PK("sizeofplaceDetail", Short.class),
			new PK("placeDetail", String.class),
			new PK("destinationlongtitude", Integer.class), new PK("destinationlatitude", Integer.class),
			new PK("destinationsizeofdestination", Short.class), new PK("destinationdestination", String.class),
			new PK("distanceWithPassenger", Integer.class),
			new PK("intervalcalldisplay", Short.class), new PK("intervalcalldecision", Short.class),
			new PK("allocationType", Byte.class)
	),
	/**
	 * expectedtime is a Short here and in CMDA4CB, while CMD32 and CMDB2 declare it as an Integer.
	 */
	CMDA2CB(PK.CMDCOMMON01, new PK("callstate", Byte.class), new PK("allocindex", Integer.class),
			new PK("expectedtime", Short.class)),
	
	CMDA4(new PK("allocindex", Integer.class), new PK("callresult", Byte.class), new PK("sizeoffailreason", Short.class),
			new PK("failreason", Byte[].class),
			new PK("sizeofclientnum", Short.class), new PK("clientnum", String.class),
			new PK("longitude", Integer.class), new PK("latitude", Integer.class),
			new PK("sizeofcallplace", Short.class), new PK("callplace", String.class),
			new PK("sizeofplaceDetail", Short.class), new PK("placeDetail", String.class),
			new PK("destinationlongtitude", Integer.class), new PK("destinationlatitude", Integer.class),
			new PK("destinationsizeofdestination", Short.class), new PK("destinationdestination", String.class),
			new PK("distanceWithPassenger", Integer.class),
			new PK("allocationType", Byte.class)
	),
	CMDA4CB(PK.CMDCOMMON01, new PK("carstate", Byte.class), new PK("allocindex", Integer.class),
			new PK("expectedtime", Short.class)),
	
	/**
	 * Frame trailer, a single Byte item named Tail, the counterpart of HEADER.
	 */
	TAIL(new PK("Tail", Byte.class));
	
	
	/**
	 * Ordered item list for this constant, set once by a constructor; getPacket hands out this
	 * same array, so a change made through it is seen by every later caller. It is null only when
	 * the two-part constructor receives no items at all.
	 */
	PK[] packet;

	/**
	 * Copies the varargs array into a fresh PK[] through a List, keeping order; by Java's varargs
	 * rules a single PK[] argument is taken as the whole array.
	 */
	PKACKItem(PK...pks)
	{
		packet = Arrays.asList(pks).toArray(new PK[0]);
	}
	// 공통 머리 항목 뒤에 개별 항목을 이어 붙인다
	PKACKItem(PK[] pks1, PK... pks)
	{
		// Items of pks1 go first, then those of pks, so for CMD12 a common part of k items plus
		// three own items gives k + 3 items in that order.
		ArrayList<PK> tmp = new ArrayList<PK>();
		// A null or empty part is skipped rather than failing, so either argument may be absent.
		if(pks1!=null&&pks1.length>0)
			for(int ii=0; ii<pks1.length; ii++){tmp.add(pks1[ii]);}
		if(pks!=null&&pks.length>0)
			for(int ii=0; ii<pks.length; ii++){tmp.add(pks[ii]);}
			
		// packet stays null when both parts are empty, so getPacket can return null for such a
		// constant rather than an empty array.
		this.packet = null;
		if(tmp.size() > 0) {
			this.packet = new PK[tmp.size()];
			// toArray fills the presized array and returns it, since its length equals the list
			// size.
			this.packet = tmp.toArray(packet);
		}
	}
	public PK[] getPacket() {
		return packet;
	}
}
