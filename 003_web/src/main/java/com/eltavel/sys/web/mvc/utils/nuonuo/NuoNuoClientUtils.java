/*
 * Sends invoice requests through the NNOpenSDK synchronous POST call: querying invoice results,
 * issuing invoices, applying for and querying red confirmation forms, and quick red reversal. Each
 * of the ten public static methods builds a JSON body with fastjson, names the remote method,
 * makes a fresh request id, posts with either the Dev or the Pro credential constants, then logs
 * and returns the raw response text. All of them share the static url. Spring sets that url
 * through setUrl on the component instance, so it stays null until the bean has been created.
 */
package com.eltavel.sys.web.mvc.utils.nuonuo;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

import nuonuo.open.sdk.NNOpenSDK;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 类: NuoNuoClientUtils
 * 描述: 诺诺客户端<br>
 */
@Component
public class NuoNuoClientUtils {
    /**
     * 日志
     */
    private static Logger logger = LoggerFactory.getLogger(NuoNuoClientUtils.class);
    /**
     * 接口地址(测试与正式环境共用)，取自设置 nuonuo.url
     */
    private static String url;

    @Value("${nuonuo.url}")
    public void setUrl(String url) {
        NuoNuoClientUtils.url = url;
    }
    /**
     *  密钥
     */
    private static final String appSecretDev = "YOUR_DEV_APP_SECRET";
    /**
     *  应用编号
     */
    private static final String appKeyDev = "YOUR_DEV_APP_KEY";
    /**
     *  税号
     */
    private static final String taxnumDev = "YOUR_DEV_TAX_NUMBER";
    /**
     *  访问令牌
     */
    private static final String tokenDev = "YOUR_DEV_ACCESS_TOKEN";

    //---------------------------正式环境---------------------------
    /**
     * 应用编号
     */
    private static final String appKeyPro = "YOUR_PRO_APP_KEY";
    /**
     * 访问令牌
     */
    private static final String tokenPro = "YOUR_PRO_ACCESS_TOKEN";
    /**
     * 税号
     */
    private static final String taxnumPro = "YOUR_PRO_TAX_NUMBER";
    /**
     * 密钥
     */
    private static final String appSecretPro = "YOUR_PRO_APP_SECRET";


    /**
     * 功能描述: 发票详情结果集<br>
     *
     * @param isOfferInvoiceDetail 是否返回商品明细
     * @param orderNos             订单编号集合
     * @param serialNos            诺诺网的流水号集合
     * @return result
     */
    public static String queryInvoiceResultDev(String isOfferInvoiceDetail, String[] orderNos, String[] serialNos) {
        // Builds the body by hand from the three arguments, and the arrays become JSON arrays.
        // With fastjson's default settings, null values are left out, so orderNos {"A1"} with null
        // serialNos sends only isOfferInvoiceDetail and orderNos.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isOfferInvoiceDetail", isOfferInvoiceDetail);
        jsonObject.put("orderNos", orderNos);
        jsonObject.put("serialNos", serialNos);
        String content = jsonObject.toJSONString();
        NNOpenSDK sdk = NNOpenSDK.getIntance();
        String method = "nuonuo.OpeMplatform.queryInvoiceResult";
        // A random UUID is 36 characters, and removing its four dashes leaves a 32-character hex
        // id, new for every call.
        String senId = UUID.randomUUID().toString().replace("-", "");
        // Argument order is url, request id, app key, secret, token, tax number, remote method,
        // body, and here all four credentials come from the Dev set. The response string is
        // returned without being parsed or checked.
        String result = sdk.sendPostSyncRequest(url, senId, appKeyDev, appSecretDev, tokenDev, taxnumDev, method, content);
        logger.info("测式环境---发票详情结果集 {result}"+result);
        return result;
    }

    /**
     * 功能描述: 正式发票详情结果集<br>
     *
     * @param isOfferInvoiceDetail 是否返回商品明细
     * @param orderNos             订单编号集合
     * @param serialNos            诺诺网的流水号集合
     * @return result
     */
    public static String queryInvoiceResultPro(String isOfferInvoiceDetail, String[] orderNos, String[] serialNos) {
        // Builds the same body as queryInvoiceResultDev, so the two methods differ only in the
        // credential set and the log text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isOfferInvoiceDetail", isOfferInvoiceDetail);
        jsonObject.put("orderNos", orderNos);
        jsonObject.put("serialNos", serialNos);
        String content = jsonObject.toJSONString();
        NNOpenSDK sdk = NNOpenSDK.getIntance();
        String method = "nuonuo.OpeMplatform.queryInvoiceResult";
        String senId = UUID.randomUUID().toString().replace("-", "");
        // Same call as the Dev variant, but with the Pro key, secret, token and tax number.
        String result = sdk.sendPostSyncRequest(url, senId, appKeyPro, appSecretPro, tokenPro, taxnumPro, method, content);
        logger.info("正式环境---发票详情结果集 {result}"+result);
        return result;
    }

    /**
     * 功能描述: 开具发票结果集<br> 测式环境
     *
     * @param object 请求参数
     * @return result
     */
    public static String requestBillingNewDev(Object object) {
        // Serialises the whole argument, so its getter names become the JSON keys as sent. For
        // example, a RealPropertyRentInfoEntity whose only non-null field is unit = "m2" becomes
        // {"unit":"m2"}.
        String content =JSONObject.toJSONString(object);
        NNOpenSDK sdk = NNOpenSDK.getIntance();
        String method = "nuonuo.OpeMplatform.requestBillingNew";
        String senid = UUID.randomUUID().toString().replace("-", "");
        // Posts the issue request with the Dev credentials and returns the raw response to the
        // caller.
        String result = sdk.sendPostSyncRequest(url, senid, appKeyDev, appSecretDev, tokenDev, taxnumDev, method, content);
        logger.info("测式环境----开具发票结果集 {result}"+result);
        return result;
    }

    /**
     * 功能描述: 正式环境开具发票结果集<br> 正式环境
     *
     * @param object 请求参数
     * @return result
     */
    public static String requestBillingNewPro(Object object) {
        // Same serialisation as requestBillingNewDev, and only the credentials on the send line
        // differ.
        String content =JSONObject.toJSONString(object);
        NNOpenSDK sdk = NNOpenSDK.getIntance();
        String method = "nuonuo.OpeMplatform.requestBillingNew";
        String senid = UUID.randomUUID().toString().replace("-", "");
        String result = sdk.sendPostSyncRequest(url, senid, appKeyPro, appSecretPro, tokenPro, taxnumPro, method, content);
        logger.info("正式环境----开具发票结果集 {result}"+result);
        return result;
    }

    /**
     * 功能描述: 申请确认单<br> 测式环境
     *
     * @param object 请求参数
     * @return result
     */
    public static String saveInvoiceRedConfirmDev(Object object) {
        // The argument object is the whole request body for the red confirmation form application.
        String content =JSONObject.toJSONString(object);
        NNOpenSDK sdk = NNOpenSDK.getIntance();
        String method = "nuonuo.OpeMplatform.saveInvoiceRedConfirm";
        String senid = UUID.randomUUID().toString().replace("-", "");
        // Dev credentials, and a new request id from the line above on every call.
        String result = sdk.sendPostSyncRequest(url, senid, appKeyDev, appSecretDev, tokenDev, taxnumDev, method, content);
        logger.info("测式环境----确认单申请结果集 {result}"+result);
        return result;
    }

    /**
     * 功能描述: 正式环境申请确认单<br>
     *
     * @param object 请求参数
     * @return result
     */
    public static String saveInvoiceRedConfirmPro(Object object) {
        // Production counterpart of saveInvoiceRedConfirmDev, with the same method name and body
        // rules.
        String content =JSONObject.toJSONString(object);
        NNOpenSDK sdk = NNOpenSDK.getIntance();
        String method = "nuonuo.OpeMplatform.saveInvoiceRedConfirm";
        String senid = UUID.randomUUID().toString().replace("-", "");
        String result = sdk.sendPostSyncRequest(url, senid, appKeyPro, appSecretPro, tokenPro, taxnumPro, method, content);
        logger.info("正式环境----确认单申请结果集 {result}"+result);
        return result;
    }

    /**
     * 功能描述: 确认单查询<br> 测式环境
     *
     * @param object 请求参数
     * @return result
     */
    public static String queryInvoiceRedConfirmDev(Object object) {
        // The query criteria come entirely from the passed object's serialised fields.
        String content =JSONObject.toJSONString(object);
        NNOpenSDK sdk = NNOpenSDK.getIntance();
        String method = "nuonuo.OpeMplatform.queryInvoiceRedConfirm";
        String senid = UUID.randomUUID().toString().replace("-", "");
        // Dev credentials; the reply text is logged at info level and then returned unchanged.
        String result = sdk.sendPostSyncRequest(url, senid, appKeyDev, appSecretDev, tokenDev, taxnumDev, method, content);
        logger.info("测式环境----确认单查询结果集 {result}"+result);
        return result;
    }

    /**
     * 功能描述: 正式环境确认单查询<br>
     *
     * @param object 请求参数
     * @return result
     */
    public static String queryInvoiceRedConfirmPro(Object object) {
        // Production counterpart of queryInvoiceRedConfirmDev.
        String content =JSONObject.toJSONString(object);
        NNOpenSDK sdk = NNOpenSDK.getIntance();
        String method = "nuonuo.OpeMplatform.queryInvoiceRedConfirm";
        String senid = UUID.randomUUID().toString().replace("-", "");
        String result = sdk.sendPostSyncRequest(url, senid, appKeyPro, appSecretPro, tokenPro, taxnumPro, method, content);
        logger.info("正式环境----确认单查询结果集 {result}"+result);
        return result;
    }

    /**
     * 功能描述: 快捷冲红<br> 测式环境
     *
     * @param object 请求参数
     * @return result
     */
    public static String fastInvoiceRedDev(Object object) {
        // Quick red reversal uses the same pattern: serialise the argument, name the remote
        // method, generate an id, then post.
        String content =JSONObject.toJSONString(object);
        NNOpenSDK sdk = NNOpenSDK.getIntance();
        String method = "nuonuo.OpeMplatform.fastInvoiceRed";
        String senid = UUID.randomUUID().toString().replace("-", "");
        // Sent with the Dev key, secret, token and tax number.
        String result = sdk.sendPostSyncRequest(url, senid, appKeyDev, appSecretDev, tokenDev, taxnumDev, method, content);
        logger.info("测式环境----快捷冲红结果集 {result}"+result);
        return result;
    }
    /**
     * 功能描述: 快捷冲红<br> 正式环境
     *
     * @param object 请求参数
     * @return result
     */
    public static String fastInvoiceRedPro(Object object) {
        // Production counterpart of fastInvoiceRedDev, and its only difference is the Pro
        // credentials passed on the send line.
        String content =JSONObject.toJSONString(object);
        NNOpenSDK sdk = NNOpenSDK.getIntance();
        String method = "nuonuo.OpeMplatform.fastInvoiceRed";
        String senid = UUID.randomUUID().toString().replace("-", "");
        // Reads the static url here too, so calling this before Spring has run setUrl passes a
        // null url to the SDK.
        String result = sdk.sendPostSyncRequest(url, senid, appKeyPro, appSecretPro, tokenPro, taxnumPro, method, content);
        logger.info("正式环境----快捷冲红结果集 {result}"+result);
        return result;
    }




}
