package member.event;

/**
 * 支付完成: 订单列表收到后关闭
 */
public class PayEvent {
}
