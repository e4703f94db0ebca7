package member.event;

/**
 * 个人中心页显示时发出, 知商页收到后刷新用户信息
 */
public class PersionZhiIsShowEvent {
}
