/*
 * Groups the int codes used by the member service: subscription states, pay types, member sources,
 * client types, order states, duration units, jump entries and business error codes. Each group
 * starts at 0 as its default, none or success value, which matches the protobuf rule that a zero
 * int field is left off the wire.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

/**
 * Interface fields are implicitly public static final, so callers read them as PcMemberSvrPB.NAME
 * or unqualified by implementing the interface. Not every group is contiguous: client types go
 * from 2 to 4 and order states from 6 to 8, so these values cannot serve as dense array indices.
 */
public interface PcMemberSvrPB {
//用户会员状态
public final static int
    SUBSCRIPTION_STATUS_DEFAULT             = 0,
    SUBSCRIPTION_STATUS_ACTIVE              = 1,
    SUBSCRIPTION_STATUS_CANCELED            = 2,
    SUBSCRIPTION_STATUS_EXPIRED             = 3,
    SUBSCRIPTION_STATUS_PENDING             = 4,
    SUBSCRIPTION_STATUS_SUSPENDED           = 5,
    SUBSCRIPTION_STATUS_PENDING_CANCELED    = 6,
    SUBSCRIPTION_STATUS_REVOKED             = 7;

//支付方式
public final static int
    PAY_TYPE_DEFAULT        = 0,
    PAY_TYPE_SINGLE         = 1,
    PAY_TYPE_AUTO_INITIAL   = 2,
    PAY_TYPE_AUTO_RENEW     = 3;

//用户会员来源
public final static int
    MEMBER_SOURCE_NONE          = 0,
    MEMBER_SOURCE_TRIAL         = 1,
    MEMBER_SOURCE_PAID_AUTO     = 2,
    MEMBER_SOURCE_PAID_CANCELED = 3,
    MEMBER_SOURCE_PAID_SINGLE   = 4;

//客户端类型
public final static int
    CLIENT_TYPE_DEFAULT     = 0,
    CLIENT_TYPE_PZ_MOBILE   = 1,
    CLIENT_TYPE_PZ_PC       = 2,
    CLIENT_TYPE_XP          = 4;

//用户订单状态
public final static int
    ORDER_STATUS_DEFAULT    = 0,
    ORDER_STATUS_PENDING    = 1,
    ORDER_STATUS_PROCESSING = 2,
    ORDER_STATUS_FAIL       = 3,
    ORDER_STATUS_SUCCESS    = 4,
    ORDER_STATUS_CANCEL     = 5,
    ORDER_STATUS_EXPIRED    = 6,
    ORDER_STATUS_REFUND     = 8;

//会员时长类型
public final static int
    DURATION_DEFAULT    = 0,
    DURATION_HOUR       = 1,
    DURATION_DAY        = 2,
    DURATION_MONTH      = 3,
    DURATION_QUARTER    = 4,
    DURATION_YEAR       = 5;

//跳转入口
public final static int
    JUMP_ENTRY_DEFAULT  = 0,
    JUMP_ENTRY_AD       = 1,
    JUMP_ENTRY_RECHARGE = 2;

//业务错误码
public final static int
    SUCCESS                 = 0,    // 成功
    GOOGLE_SUBSCRIPTION_NOT_EXPIRED = 20057;    // Google 订阅未过期

}
