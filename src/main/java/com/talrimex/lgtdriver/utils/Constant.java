/*
 * Holds static text for a driver app: the goods-type options of a filter, and parts of a privacy
 * policy and a third-party SDK directory, read by index or by name. The parts use two formats.
 * PRIVACY_POLICY3 and PRIVACY_POLICY5 are HTML. PRIVACY_POLICY2, PRIVACY_POLICY4 and the SDK_DIR
 * strings rely on spaces and \n, which HTML rendering collapses, so they suit a plain-text view.
 * PRIVACY_POLICY3 ends on the heading of section nine, PRIVACY_POLICY4 is that section's
 * paragraph, and PRIVACY_POLICY5 opens section ten, so these three read in that order.
 */
package com.talrimex.lgtdriver.utils;

/**
 * All members are static final, so callers read them through the class name and never need an
 * instance.
 */
public class Constant {

    /**
     * Goods types of the hall filter, in the order of its options.
     */
    public static final String[] GOODS_TYPE_ARRAY = {"煤", "煤炭", "铝粉", "精煤", "焦炭", "氧化铝", "矿粉", "白灰", "铝板", "电煤"};
    /**
     * Indented with eight plain spaces rather than &emsp; entities, so the indent only shows where
     * whitespace is kept; under HTML it collapses to nothing.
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
      * Body text for the section-nine heading that closes PRIVACY_POLICY3, in the same plain-space
      * style as PRIVACY_POLICY2. It points the reader to the SDK directory held in the SDK_DIR
      * strings.
      */
     public static final String PRIVACY_POLICY4 = "        为了保障示例物流司机端APP相关功能的实现与应用的稳定运行，使您能够使用和享受更多的服务及功能，我们会在应用中嵌入第三方的SDK，我们将审慎评估该等SDK的使用目的。了解更多有关SDK处理个人信息的目的、方式及范围等信息，请点击《第三方SDK目录》。";


    /**
     * Formatted as HTML (&emsp; indents, <br/> breaks, <b> headings), so it only displays
     * correctly in a view that parses HTML. As plain text, the entities and tags show literally.
     * The three trailing <br/> pad the end.
     */
    public static final String PRIVACY_POLICY5 =
            "&emsp;&emsp;<b>十、如何联系我们</b><br/>" +
                    "&emsp;&emsp;1. 如果您对本隐私政策有任何疑问、意见或建议，或需要投诉，通过以下方式与我们联系：<br/>" +
                    "&emsp;&emsp;（1）发送电子邮件至privacy@sample-company.example或service@sample-company.example；<br/>" +
                    "&emsp;&emsp;（2）访问公司办公室地址：某省某市示例区示例大道1号示例大厦1号楼1层。<br/>" +
                    "&emsp;&emsp;（3）联系人：示例网络科技有限公司。<br/>" +
                    "&emsp;&emsp;（4）联系人电话：10000000000。<br/>" +
                    "&emsp;&emsp;2. 我们设立了个人信息保护专职部门，您可以通过电子邮箱【privacy@sample-company.example】与其联系，我们会在收到您的意见及建议后的15日内核验您的身份并尽快向您回复。如无法响应您的请求，我们会在法律规定的最大时限要求内，向您发送通知并解释原因。<br/>" +
                    "&emsp;&emsp;3. 如果您对我们的回复不满意，特别是我们的个人信息处理行为损害了您的合法权益，您还可以向我们注册地所在人民法院提起诉讼。<br/>" +
                    "&emsp;&emsp;<b>十一、附则</b><br/>" +
                    "&emsp;&emsp;1. 本政策的解释及争议解决均应适用中华人民共和国法律。与本政策相关的任何纠纷，双方应经友好协商解决；若不能协商解决，您在此同意将争议提交至《陆港通平台服务协议》约定法院。<br/>" +
                    "&emsp;&emsp;2. 如果有管辖权的任何法院裁定或判决本政策的任何条款无效，则该条款将从本政策中移除，但该条款的无效不影响本政策其余条款的效力。本政策的其余条款将继续执行。<br/>" +
                    "&emsp;&emsp;3. 本政策的标题仅为方便阅读而设计，不影响本政策任何条款的含义或解释。<br/><br/><br/>";
    //第三方可使用授权列表
    public static final String SDK_DIR1 = "\n\n" +
            "为保障部分独立功能的实现，使你能够使用和享受更多的服务及功能，我们会在应用中嵌入第三方的SDK，我们将审慎评估该等SDK的使用目的。\n\n" +
            "\n" +
            "请你理解，第三方SDK的功能和服务是不断更新和发展的，其处理的数据类型等内容可能会因为功能或策略调整存在一定的变化，请以第三方公示的有关个人信息的介绍为准。\n\n" +
            "\n" +
            "第三方SDK处理个人信息的目的、方式及范围等信息如下：\n" +
            "SDK名称：百度OCR\n" +
            "第三方名称：百度在线网络技术（北京）有限公司\n" +
            "使用目的：为用户提供图片识别文字功能\n" +
            "使用方式：SDK集成\n" +
            "个人信息类型：基本资料、用户内容\n" +
            "第三方隐私政策链接：https://ai.baidu.com/ai-doc/REFERENCE/Ckdym0tc9\n";
    /**
     * Each SDK entry is six "label：value" lines, each ending in \n. A leading \n here leaves a
     * blank line when this string follows SDK_DIR1, so entries stay visually apart only if the
     * strings are joined in numeric order.
     */
    public static final String SDK_DIR2 = "\n" +
            "SDK名称：腾讯Bugly\n" +
            "第三方名称：深圳市腾讯计算机系统有限公司\n" +
            "使用目的：为开发者收集崩溃日志\n" +
            "使用方式：SDK集成\n" +
            "个人信息类型：设备标识信息（IMEI、IDFA、IDFV、Android ID、MEID、MAC地址、OAID、IMSI、ICCID、SSID、硬件序列号）\n" +
            "第三方隐私政策链接：http://bugly.qq.com/v2/contract\n";
    /**
     * Same six-line layout and leading \n as SDK_DIR2, so it separates cleanly when appended after
     * it.
     */
    public static final String SDK_DIR3 = "\n" +
            "SDK名称：友盟\n" +
            "第三方名称：友盟同欣（北京）科技有限公司\n" +
            "使用目的：为用户提供分享功能\n" +
            "使用方式：SDK集成\n" +
            "个人信息类型：设备信息、位置信息\n" +
            "第三方隐私政策链接：https://www.umeng.com/policy\n";
    /**
     * Carries two entries split by a blank line. Unlike the other SDK_DIR strings, its last line
     * has no trailing \n, so any text appended after it continues on that same line.
     */
    public static final String SDK_DIR4 = "\n" +
            "SDK名称：高德地图\n" +
            "第三方名称：北京高德图强科技有限公司\n" +
            "使用目的：为用户提供定位导航服务\n" +
            "使用方式：SDK集成\n" +
            "个人信息类型：设备标识信息（IMEI、IDFA、IDFV、Android ID、MEID、MAC地址、OAID、IMSI、ICCID、SSID、硬件序列号）、位置信息\n" +
            "第三方隐私政策链接：https://lbs.amap.com/pages/privacy\n" +
            "\n" +
            "SDK名称：数据上报\n" +
            "第三方名称：中华人民共和国交通运输部\n" +
            "使用目的：收集用户位置信息\n" +
            "使用方式：SDK集成\n" +
            "个人信息类型：位置信息";
}
