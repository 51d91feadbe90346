/*
 * Pairs each numeric fault code with the string resource that is shown for it. The codes fall into
 * the ranges 500–503, 1000–1042, 3001–3003, 4000 and 4100–4144, 6100–6102, 7000–7014 and
 * 9001–9002, plus one catch-all entry. Each entry holds only two immutable values, so turning a
 * code into text means finding the entry whose code equals the received number and then resolving
 * messageResId through a Context. No code appears twice, so such a search can match at most one
 * entry. Several entries point at the same resource, so editing one string can change the text of
 * more than one code.
 */
package com.selbenex.evzh.charging.data.net

import com.selbenex.evzh.charging.R

/**
 * code is the number compared against a reported fault. messageResId is an R.string id, an Int
 * that needs a Context or Resources before it becomes readable text.
 */
enum class NetFaultTypeEnum(val code: Int, val messageResId: Int) {
    TYPE_500(500, R.string.net_msg_status_500),
    /**
     * The 501 entry uses the parse-error string rather than a numbered net_msg_status resource.
     */
    TYPE_501(501, R.string.net_parse_error),
    TYPE_502(502, R.string.net_msg_status_502),
    /**
     * TYPE_503 and TYPE_1007 both use the generic tv_unknown string, which TYPE_UNKNOWN also
     * shows, so on screen they look the same as an unrecognised code.
     */
    TYPE_503(503, R.string.tv_unknown),

    TYPE_1000(1000, R.string.net_msg_status_1000),
    TYPE_1001(1001, R.string.net_msg_status_1001),
    TYPE_1002(1002, R.string.net_msg_status_1002),
    TYPE_1003(1003, R.string.net_msg_status_1003),
    TYPE_1004(1004, R.string.net_msg_status_1004),
    TYPE_1005(1005, R.string.net_msg_status_1005),
    TYPE_1006(1006, R.string.net_msg_status_1006),
    TYPE_1007(1007, R.string.tv_unknown),
    TYPE_1008(1008, R.string.net_msg_status_1008),
    TYPE_1009(1009, R.string.net_msg_status_1009),
    TYPE_1010(1010, R.string.net_msg_status_1010),
    TYPE_1011(1011, R.string.net_msg_status_1011),
    TYPE_1012(1012, R.string.net_msg_status_1012),
    TYPE_1013(1013, R.string.net_msg_status_1013),
    TYPE_1014(1014, R.string.net_msg_status_1014),
    TYPE_1015(1015, R.string.net_msg_status_1015),
    TYPE_1016(1016, R.string.net_msg_status_1016),
    TYPE_1017(1017, R.string.net_msg_status_1017),
    TYPE_1018(1018, R.string.net_msg_status_1018),
    TYPE_1019(1019, R.string.net_msg_status_1019),
    TYPE_1020(1020, R.string.net_msg_status_1020),
    TYPE_1021(1021, R.string.net_msg_status_1021),
    TYPE_1022(1022, R.string.net_msg_status_1022),
    TYPE_1023(1023, R.string.net_msg_status_1023),
    TYPE_1024(1024, R.string.net_msg_status_1024),
    TYPE_1025(1025, R.string.net_msg_status_1025),
    TYPE_1026(1026, R.string.net_msg_status_1026),
    TYPE_1027(1027, R.string.net_msg_status_1027),
    TYPE_1028(1028, R.string.net_msg_status_1028),
    TYPE_1029(1029, R.string.net_msg_status_1029),
    TYPE_1030(1030, R.string.net_msg_status_1030),
    TYPE_1031(1031, R.string.net_msg_status_1031),
    TYPE_1032(1032, R.string.net_msg_status_1032),
    /**
     * TYPE_1033 shows the charging-completed label instead of a status message, so renaming or
     * removing that label also changes what this code displays.
     */
    TYPE_1033(1033, R.string.tv_charging_completed),
    TYPE_1034(1034, R.string.net_msg_status_1034),
    TYPE_1035(1035, R.string.net_msg_status_1035),
    TYPE_1036(1036, R.string.net_msg_status_1036),
    TYPE_1037(1037, R.string.net_msg_status_1037),
    TYPE_1038(1038, R.string.net_msg_status_1038),
    TYPE_1039(1039, R.string.net_msg_status_1039),
    TYPE_1040(1040, R.string.net_msg_status_1040),
    TYPE_1041(1041, R.string.net_msg_status_1041),
    TYPE_1042(1042, R.string.net_msg_status_1042),

    TYPE_3001(3001, R.string.net_msg_status_3001),
    TYPE_3002(3002, R.string.net_msg_status_3002),
    TYPE_3003(3003, R.string.net_msg_status_3003),

    TYPE_4000(4000, R.string.net_msg_status_4000),
    TYPE_4100(4100, R.string.net_msg_status_4103),
    /**
     * Codes 4101, 4102, 4110 and 4117 reuse input prompts that ask for an email or a password
     * instead of using numbered status strings.
     */
    TYPE_4101(4101, R.string.toast_please_enter_email),
    TYPE_4102(4102, R.string.toast_please_type_password),
    TYPE_4103(4103, R.string.net_msg_status_4103),
    TYPE_4104(4104, R.string.net_msg_status_4104),
    TYPE_4105(4105, R.string.net_msg_status_4105),
    TYPE_4106(4106, R.string.net_msg_status_4106),
    TYPE_4107(4107, R.string.net_msg_status_4107),
    TYPE_4108(4108, R.string.net_msg_status_4108),
    TYPE_4109(4109, R.string.net_msg_status_4109),
    TYPE_4110(4110, R.string.toast_please_type_password),
    TYPE_4111(4111, R.string.net_msg_status_4111),
    TYPE_4112(4112, R.string.net_msg_status_4112),
    TYPE_4113(4113, R.string.net_msg_status_4113),
    TYPE_4114(4114, R.string.net_msg_status_4114),
    TYPE_4115(4115, R.string.net_msg_status_4115),
    TYPE_4116(4116, R.string.net_msg_status_4116),
    TYPE_4117(4117, R.string.toast_please_type_password),
    TYPE_4118(4118, R.string.net_msg_status_4118),
    TYPE_4119(4119, R.string.net_msg_status_4119),
    TYPE_4120(4120, R.string.net_msg_status_4120),
    TYPE_4121(4121, R.string.net_msg_status_4121),
    TYPE_4122(4122, R.string.net_msg_status_4122),
    TYPE_4123(4123, R.string.net_msg_status_4123),
    TYPE_4124(4124, R.string.net_msg_status_4124),
    TYPE_4125(4125, R.string.net_msg_status_4125),
    TYPE_4126(4126, R.string.net_msg_status_4126),
    TYPE_4127(4127, R.string.net_msg_status_4127),
    TYPE_4128(4128, R.string.net_msg_status_4128),
    /**
     * 4129 reuses the 4116 message, and 4130 and 4134 below reuse the 4119 message, so edits to
     * those two strings reach these codes as well.
     */
    TYPE_4129(4129, R.string.net_msg_status_4116),
    TYPE_4130(4130, R.string.net_msg_status_4119),
    TYPE_4131(4131, R.string.net_msg_status_4131),
    TYPE_4132(4132, R.string.net_msg_status_4132),
    TYPE_4133(4133, R.string.net_msg_status_4133),
    TYPE_4134(4134, R.string.net_msg_status_4119),
    TYPE_4135(4135, R.string.net_msg_status_4135),
    TYPE_4136(4136, R.string.net_msg_status_4136),
    TYPE_4137(4137, R.string.net_msg_status_4137),
    TYPE_4138(4138, R.string.net_msg_status_4138),
    TYPE_4139(4139, R.string.net_msg_status_4139),
    TYPE_4140(4140, R.string.net_msg_status_4140),
    TYPE_4141(4141, R.string.net_msg_status_4141),
    TYPE_4142(4142, R.string.net_msg_status_4142),
    TYPE_4143(4143, R.string.net_msg_status_4143),
    TYPE_4144(4144, R.string.net_msg_status_4144),

    TYPE_6100(6100, R.string.net_msg_status_6100),
    TYPE_6101(6101, R.string.net_msg_status_6101),
    TYPE_6102(6102, R.string.net_msg_status_6102),

    /**
     * TYPE_7000 and TYPE_7004 both show the 1000 message, which ties three codes to one string.
     */
    TYPE_7000(7000, R.string.net_msg_status_1000),
    TYPE_7001(7001, R.string.net_msg_status_7001),
    TYPE_7002(7002, R.string.net_msg_status_7002),
    TYPE_7003(7003, R.string.net_msg_status_7003),
    TYPE_7004(7004, R.string.net_msg_status_1000),
    TYPE_7005(7005, R.string.net_msg_status_7005),
    TYPE_7006(7006, R.string.net_msg_status_7006),
    TYPE_7007(7007, R.string.net_msg_status_7007),
    TYPE_7008(7008, R.string.net_msg_status_7008),
    TYPE_7009(7009, R.string.net_msg_status_7009),
    TYPE_7010(7010, R.string.net_msg_status_7010),
    TYPE_7011(7011, R.string.net_msg_status_7011),
    TYPE_7012(7012, R.string.net_msg_status_7012),
    TYPE_7013(7013, R.string.net_msg_status_7013),
    TYPE_7014(7014, R.string.net_msg_status_7014),

    TYPE_9001(9001, R.string.net_msg_status_9001),
    TYPE_9002(9002, R.string.net_msg_status_9002),
    /**
     * TYPE_UNKNOWN carries -1, a value no other entry uses because every listed code is positive,
     * so it cannot collide with a real code.
     */
    TYPE_UNKNOWN(-1, R.string.tv_unknown);
}
