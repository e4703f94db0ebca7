package member.event;

/**
 * 退款申请成功: 买家订单列表收到后刷新
 */
public class RefundSuccessEvent {
}
