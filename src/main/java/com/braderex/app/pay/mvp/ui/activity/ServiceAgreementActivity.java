/*
 * Shows a fixed quick-payment service agreement, made of 16 numbered clauses, in one text view
 * beneath a title bar. The class extends BaseMvpActivity: getContentView supplies the layout, and
 * initWidget builds the agreement text and puts it on screen. Both view fields must already be
 * bound when initWidget runs.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.pay.R;
import com.braderex.app.pay.R2;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.mvp.IPresenter;
import com.braderex.common.ui.widget.CommonTitleBar;

/**
 * Any navigation to this screen through ARouter must use exactly this path string.
 */
@Route(path = "/pay/ServiceAgreementActivity")
public class ServiceAgreementActivity extends BaseMvpActivity<IPresenter> {

    /**
     * The annotations use the R2 ids while the binding class looks views up by the R ids, so each
     * pair must name the same view.
     */
    @BindView(R2.id.common_title)
    CommonTitleBar commonTitle;
    @BindView(R2.id.tv_service_content)
    TextView tvServiceContent;
    /**
     * The returned layout must contain both common_title and tv_service_content, because the
     * binding class requires each of them.
     */
    @Override
    public int getContentView() {
        return R.layout.pay_activity_service_agreement;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        // The base class setup runs before the text is assigned, so anything it prepares is ready
        // first.
        super.initWidget(savedInstanceState);

        // The clauses are appended one at a time, each followed by "\n". Sixteen clauses therefore
        // give sixteen lines, and the text ends with a trailing newline.
        StringBuilder agreementContent = new StringBuilder();
        agreementContent.append("1、本快捷支付协议（以下简称“本协议”）是示例企业（以下简称“示例平台”）与示例平台客户（以下简称“您”）就快捷支付服务（以下简称“本服务”）所订立的有效合约。")
        .append("\n")
        .append("2、您确认，在您使用本快捷支付服务（以下简称“本服务”），您具有中华人民共和国法律规定的完全民事行为能力，能独力承担民事责任的自然人（中华人民共和国境内（香港、澳门除外）的用户应年满18周岁）或者是在中国大陆地区依法、合法开展经营活动或其他事宜的法人和其他组织。本协议内容不受您所属国家或地域法律的排斥。不具备前述条件的，您应立即终止使用本服务。")
        .append("\n")
        .append("3、您在同意接受本协议前，您已经充分阅读、理解并接受本协议的全部内容，您不同意本协议内容的，请勿进行下一步操作。您通过网络页面点击确认或以我们认可的其他方式选择接受本协议的，即表示您与示例平台已达成本协议并同意接受本协议的全部内容。")
        .append("\n")
        .append("4、您知悉选择使用本服务需要您提供个人的支付信息，您需对所提供信息的真实性、准确性、合法性及有效性负责。示例平台依据您所提供的相关信息为您提供本服务，若您提供的信息有误所产生的后果与损失，您自行承担。支付信息指您在使用本服务时需要提供的个人信息，包括但不限于账户名、密码、姓名、身份证号码、银行卡号、开户行等。")
        .append("\n")
        .append("5、您保证，您为使用本服务所绑定银行卡的持有人，可合法、有效的使用该银行卡且并未侵犯任何第三方的合法权益。否则，因此造成实际持有人、示例平台损失的，您应负责赔偿并承担法律责任，包括但不限于示例平台将停止、终止或中止为您提供示例平台部分或全部服务等。")
        .append("\n")
        .append("6、您知悉并同意，示例平台因履行本服务需要，有权采集、获取或系统内存储您的部分支付信息。")
        .append("\n")
        .append("7、您认可，您使用本服务所涉及的账户使用记录数据、账户交易金额数据等均以示例平台系统平台记录的数据为准。")
        .append("\n")
        .append("8、您对使用本服务过程中您发出所有指令的真实性、有效性负责。示例平台依照您的指令进行操作所产生的风险，您自行承担。")
        .append("\n")
        .append("9、您使用本服务进行支付的，应当自行确认交易内容和交易金额等信息后输入密码进行确认支付。您认可并同意：您发出的指令为不可撤回或撤销，示例平台根据您的指令委托银行或第三方从您绑定的银行卡中扣划资金给收款人，您不应以非本人意愿交易或其他原因要求演示站点退款或承担其他责任。")
        .append("\n")
        .append("10、您保证，不向任何人透露您的支付信息。您应当妥善保管银行卡、卡号、密码以及示例平台账号、密码、数字证书、来自于发卡行和/或示例平台向您发送的验证信息等与银行卡或您示例平台账户有关的一切信息。如您不慎遗失或泄露前述信息和/或设备，您应及时通知发卡行和/或示例平台，以减少可能发生的损失。因您遗失或泄露前述信息和/或设备所产生的损失需由您自行承担。")
        .append("\n")
        .append("11、演示站点有合理理由怀疑您提供的支付信息错误、不完整、过时或不实的情况下，示例平台有权停止、终止或中止为您提供部分或全部服务，您将承担因此产生的全部责任，示例平台将不承担任何责任。")
        .append("\n")
        .append("12、您出现下列情况之一的，示例平台有权立即停止、终止或中止为您提供部分或全部服务并无需承担任何责任：（1）将本服务用于非法目的；（2）违反本协议之规定；（3）违反示例平台和/或其他关联公司网站的协议、规则、条款、通知等相关规定；（4）您的银行卡有效期届满、无效或注销。")
        .append("\n")
        .append("13、您同意并认可，本服务存在由于银行本身系统问题、银行相关作业网络线路问题或其他不可抗因素造成本服务无法提供。")
        .append("\n")
        .append("14、如本协议发生变更，示例平台将通过网站公告的方式提前予以公布，协议修改文本生效时间以公告载明日期为准。若您在本协议内容公告变更后继续使用本服务的，表示您已充分阅读、理解并接受修改后的内容，也将遵循修改后的协议内容使用本服务；若您不同意修改后的协议内容，您有权停止使用本服务。")
        .append("\n")
        .append("15、本协议的成立、生效、履行和解释均使用中华人民共和国法律（不包含香港特别行政区、澳门特别行政区及台湾地区法律）。")
        .append("\n")
        .append("16、各方在履行本协议的过程中，如发生争议，应协商解决。协商不成的，任何一方均可向示例平台住所地有管辖权的人民法院提起诉讼。")
        .append("\n");
        // This is the only write to the text view. It would throw a NullPointerException if
        // tvServiceContent had not been bound yet.
        tvServiceContent.setText(agreementContent.toString());
    }
}
