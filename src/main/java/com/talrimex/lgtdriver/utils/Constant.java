package com.talrimex.lgtdriver.utils;

/**
 * Privacy-policy fragments; they share one section numbering, so edits to headings or
 * cross-references must stay consistent across constants.
 */
public class Constant {
    /**
     * Indented with plain spaces, which suits plain-text display; HTML parsing would collapse
     * them.
     */
    public static final String PRIVACY_POLICY2 = "        3.关于注销账号的注意事项请查看《示例物流平台账号注销须知》。";
    /**
     * HTML markup: &emsp; pairs indent each paragraph and <br/> ends it, so it reads right only
     * when parsed as HTML; added lines need the same prefix and suffix.
     */
    public static final String PRIVACY_POLICY3 = "&emsp;&emsp;（七）查阅、复制<br/>" +
            "&emsp;&emsp;您有权查阅、复制您的个人信息，您可以通过本政策第十节提供的联系方式联系我们，我们将及时提供。如您请求将您的个人信息转移至您指定的个人信息处理者，符合国家网信部门规定条件的，我们将提供转移的途径。<br/>" +
            "&emsp;&emsp;（八）响应您的请求<br/>" +
            "&emsp;&emsp;1. 为实现本节第（一）—（七）条所述的用户权利，您可以本政策第十节提供的联系方式与我们联系。为确保安全，我们可能会先要求您提交相关证明以验证您的身份，然后再处理您的请求。对于您的请求，我们原则上将于收到您的请求后的15日内完成核查和处理。<br/>" +
            "&emsp;&emsp;2. 对于您合理的请求，我们原则上不收取费用。对于与您的身份不直接关联的信息或无端重复信息，或者需要过多技术手段（例如，需要开发新系统或从根本上改变现行惯例）、给他人合法权益带来风险或者不切实际的请求，我们可能会向您解释原因。<br/>" +
            "&emsp;&emsp;3. 如您对您的数据主体权利存在任何疑问、意见或建议的，或者要求我们对本政策进行解释说明，也可通过第十节中的方式与我们联系。我们将及时向您进行解释。<br/>" +
            "&emsp;&emsp;<b>七、我们如何处理儿童的个人信息</b><br/>" +
            "&emsp;&emsp;1. 我们的服务主要面向成人；如果有儿童注册我们的应用程序，我们会拒绝其注册账号的操作。<br/>" +
            "&emsp;&emsp;2. 如果我们发现数据库中出现了儿童的个人信息，则会设法尽快删除相关数据。<br/>" +
            "&emsp;&emsp;3. 儿童不能作为驾驶员注册使用我们的服务。<br/>" +
            "&emsp;&emsp;4. 如我们有证据能够证明您违反了上述约定，我们有权停止向您提供示例物流平台服务。<br/>" +
            "&emsp;&emsp;<b>八、本政策如何更新</b><br/>" +
            "&emsp;&emsp;1. 我们保留不时更新或修改本政策的权利。我们会在本页面上发布对本政策所做的任何变更。但是未经您明确同意，我们不会削减您按照本政策所应享有的权利。该等变更构成本政策的一部分。<br/>" +
            "&emsp;&emsp;2. 请您仔细阅读变更后的本政策内容。如果您继续使用我们的服务，即表示同意受经修订的政策约束。如果您不同意本政策，或对本政策修改、更新的内容有异议，您可以选择停止使用示例物流平台服务或者注销账号请您知悉，您账号注销之前、停止使用示例物流平台服务之前的行为和活动仍受本政策的约束。<br/>" +
            "&emsp;&emsp;3. 对于变更，我们还会在服务界面提供显著的通知(包括对于某些服务我们会通过电子邮件发送通知，说明隐私政策的具体变更内容)。<br/>" +
            "&emsp;&emsp;4. 我们还会将本政策的旧版本存档，供您查阅。<br/>" +
            "&emsp;&emsp;<b>九、接入第三方SDK目录</b>";
     /**
      * Same plain-space indent as the other non-HTML fragment.
      */
     public static final String PRIVACY_POLICY4 = "        为了保障示例物流司机端APP相关功能的实现与应用的稳定运行，使您能够使用和享受更多的服务及功能，我们会在应用中嵌入第三方的SDK，我们将审慎评估该等SDK的使用目的。了解更多有关SDK处理个人信息的目的、方式及范围等信息，请点击《第三方SDK目录》。";
}
