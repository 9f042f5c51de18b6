/*
 * Exposes REST endpoints for a tenant's invoice configuration and for issuing, querying,
 * cancelling and storing electronic invoices through NuoNuoClientUtils. The tenant comes from
 * CommonRequest and scopes every database read and write; some endpoints fall back to a tenant id
 * sent in the request body. Issuing an invoice reads the tenant's first configuration and sends it
 * with the request's lines. It then looks up the result on a background task and saves the invoice
 * URLs. Cancelling chains four remote calls: look up the blue invoice, open a red confirmation,
 * query it, then issue the red invoice.
 */
package com.eltavel.sys.web.mvc.controller.invoice;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.invoice.SysInvoiceConfigDto;
import com.eltavel.sys.api.dto.invoice.SysInvoiceDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.invoice.SysInvoiceApplyForEntity;
import com.eltavel.sys.api.model.invoice.SysInvoiceConfigDetailEntity;
import com.eltavel.sys.api.model.invoice.SysInvoiceConfigEntity;
import com.eltavel.sys.api.model.invoice.SysInvoiceConfirmDetailsEntity;
import com.eltavel.sys.api.model.invoice.SysInvoiceEntity;
import com.eltavel.sys.api.model.invoice.SysInvoiceImpulseRedEntity;
import com.eltavel.sys.api.model.invoice.SysInvoiceQueRenQueryEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.mvc.utils.nuonuo.NuoNuoClientUtils;
import com.eltavel.sys.web.service.SysInvoiceConfigService;
import com.eltavel.sys.web.service.SysInvoiceService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.scheduling.annotation.Async;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 发票配置控制器
 *
 */
@RestController
@RequestMapping("/invoiceConfig")
public class SysInvoiceConfigController {

    private static final Logger log = LoggerFactory.getLogger(SysInvoiceConfigController.class);

    /**
     * Used by the asynchronous part of invoicing and by listHandle to log results and failures.
     */
    private static Logger logger = LoggerFactory.getLogger(SysInvoiceConfigController.class);

    private final CommonRequest commonRequest;
    private final SysInvoiceConfigService sysInvoiceConfigService;
    private final SysInvoiceService sysInvoiceService;




    @Transactional(rollbackFor = Exception.class)
    @UserOptLogger(operation = "发票配置模块[新增/编辑]")
    @PostMapping(value = "/saveUpdate")
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdates(@RequestBody SysInvoiceConfigDto dto) {
        // 发票明细配置集合
        List<SysInvoiceConfigDetailEntity> invoiceDetail = dto.getInvoiceDetail();
        // Hutool's isEmptyIfStr treats only null, or an empty character sequence, as empty, so an
        // empty detail list passes this check.
        if (StrUtil.isEmptyIfStr(invoiceDetail))
            throw new BusinessException("发票明细配置集合不能为空！{invoiceDetail}");
        SysInvoiceConfigEntity entity = new SysInvoiceConfigEntity();
        // Copies every property with a matching name from the request onto the entity. The tenant
        // is then overwritten from the current request so the body cannot pick the tenant.
        BeanUtils.copyProperties(dto, entity);
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);
        // A null id always inserts. Otherwise MyBatis-Plus saveOrUpdate updates the row with that
        // id, or inserts if no such row exists.
        if (null == dto.getId()) {
            sysInvoiceConfigService.save(entity);
        }else {
            sysInvoiceConfigService.saveOrUpdate(entity);
        }
        return ResponseData.success();
    }


    @ApiOperation(value = "发票配置列表", httpMethod = "GET", notes = "发票配置列表")
    @GetMapping("/pageList")
    @AntiRefresh
    public ResponseData pageList(Page page, SysInvoiceConfigDto dto) {
        // The tenant from the current request replaces any tenantId the client put in the query
        // parameters before paging.
        Integer tenantId = commonRequest.getTenant();
        dto.setTenantId(tenantId);
        return ResponseData.success(sysInvoiceConfigService.pageList(page, dto));
    }


    @Transactional(rollbackFor = Exception.class)
    @UserOptLogger(operation = "发票配置模块[批量删除]")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    @PostMapping("/removerInvoice")
    @AntiRefresh
    public ResponseData removerInvoice(@ApiParam(value = "主键集合", required = true) @RequestBody Long[] ids) {
        // Deletion is passed the tenant together with the ids, so the service can limit removal to
        // this tenant's rows.
        Integer tenantId = commonRequest.getTenant();
        return ResponseData.success(sysInvoiceConfigService.removerInvoice(tenantId, ids));
    }

    /**
     * 开具发票
     *
     * @param dto
     * @return
     */
    @UserOptLogger(operation = "开具发票")
    @ApiOperation(value = "开具发票", httpMethod = "POST", notes = "开具发票")
    @PostMapping("/invoicing")
    public JSONObject invoicing(@RequestBody SysInvoiceConfigDto dto) throws InterruptedException {
        // Order number, invoice date, department id and remark are all required. Any empty one
        // stops the request before a configuration is read or a remote call is made.
        String orderNo = dto.getOrderNo();
        if (StrUtil.isEmpty(orderNo))
            throw new BusinessException("订单号不能为空！{orderNo}！" + orderNo);
        String invoiceDate = dto.getInvoiceDate();
        if (StrUtil.isEmpty(invoiceDate))
            throw new BusinessException("订单时间不能为空！{invoiceDate}！" + invoiceDate);
        String departmentId = dto.getDepartmentId();
        if (StrUtil.isEmpty(departmentId))
            throw new BusinessException("科室id不能为空！{invoiceDate}！" + departmentId);
        String remark = dto.getRemark();
        if (StrUtil.isEmpty(remark))
            throw new BusinessException("备注不能为空！{remark}！" + remark);
        Integer tenantId = commonRequest.getTenant();
        // When the request context has no tenant, the tenant id in the body is used instead for
        // the configuration lookup and the saved record.
        if (null == tenantId) {
            tenantId = dto.getTenantId();
        }
        // 查询当前租户下的第一条发票配置
        SysInvoiceConfigEntity one = sysInvoiceConfigService.getOne(Wrappers.<SysInvoiceConfigEntity>lambdaQuery()
                .eq(SysInvoiceConfigEntity::getTenantId, tenantId)
                .orderByAsc(SysInvoiceConfigEntity::getId).last("limit 1")
        );
        // The patient's details are written onto the configuration entity, which then becomes the
        // body of the billing request. With no buyer phone, the push mode is set to "-1" and no
        // phone is copied.
        one.setBuyerName(dto.getPatientName());
        String buyerPhone = dto.getBuyerPhone();
        if (StrUtil.isEmpty(buyerPhone))
            one.setPushMode("-1");
        else
            one.setBuyerPhone(dto.getBuyerPhone());
        // A blank patient card number clears the buyer tax number, so a stale value on the
        // configuration is not sent.
        if (StrUtil.isEmpty(dto.getPatientCardNo())) {
            one.setBuyerTaxNum(null);
        } else {
            one.setBuyerTaxNum(dto.getPatientCardNo());
        }
        // 详表转型
        List<SysInvoiceConfigDetailEntity> invoiceDetail = dto.getInvoiceDetail();
        if (StrUtil.isEmptyIfStr(invoiceDetail))
            throw new BusinessException("发票明细集合不能为空！{invoiceDetail}！" + invoiceDetail);
        // Every line is forced to the same tax settings, with a zero tax rate, the flags set to
        // "0" and a fixed goods code. Whatever the caller sent for these fields is ignored.
        invoiceDetail.forEach(detail -> {
            detail.setWithTaxFlag("0");
            detail.setTaxRate("0");
            detail.setInvoiceLineProperty("0");
            detail.setFavouredPolicyFlag("0");
            detail.setFavouredPolicyName("0");
            detail.setDeduction("0");
            detail.setZeroRateFlag("0");
            detail.setGoodsCode("3070202");
        });

        // Spring's BeanUtils copies every matching property, nulls included, from the
        // configuration onto the request DTO. Configuration values therefore replace same-named
        // request fields. The rewritten detail list is set again afterwards so those lines are
        // what gets sent.
        BeanUtils.copyProperties(one, dto);
        dto.setInvoiceDetail(invoiceDetail);
        Map<String, Object> map = new HashMap<>();
        // 标识
        map.put("order", dto);
        // The DTO is wrapped under the key "order" as the billing payload. The raw JSON response
        // is returned to the caller unchanged, whether it succeeded or failed.
        String jsonStr = NuoNuoClientUtils.requestBillingNewPro(map);

        JSONObject jsonObj = JSONObject.parseObject(jsonStr);
        String code = jsonObj.getString("code");
        String describe = jsonObj.getString("describe");
        String result = jsonObj.getString("result");
        // "E0000" is the success code throughout this class. Only then does the response's result
        // object carry an invoiceSerialNum that the follow-up lookup can use.
        if ("E0000".equals(code)) {
            // 获取流水号
            JSONObject re = JSONObject.parseObject(result);
            String serialNum = re.getString("invoiceSerialNum");

            SysInvoiceApplyForEntity entity = new SysInvoiceApplyForEntity();
            entity.setSerialNo(serialNum);
            // Blocks the request thread for three seconds before scheduling the result lookup. The
            // HTTP response is delayed by at least that long.
            Thread.sleep(3000);
            // tenant and applyFor exist because the lambdas below can only capture effectively
            // final variables. The reference starts as an empty entity so the callback always has
            // a non-null object to read.
            Integer tenant = tenantId;
            AtomicReference<SysInvoiceApplyForEntity> applyFor = new AtomicReference<>(new SysInvoiceApplyForEntity());
            // The lookup runs on the common ForkJoin pool and is not awaited, so the invoice
            // record is saved after this method has returned. If listHandle throws, exceptionally
            // logs it and returns normally, so thenRun still runs and saves a record whose URLs
            // are null.
            CompletableFuture.runAsync(() -> {
                applyFor.set(listHandle(entity));
            }).exceptionally(e -> {
                logger.error("获取发票结果失败，流水号：" + serialNum, e);
                return null;
            }).thenRun(() -> {
                        logger.info("---------------异步线程回调---------------------------");
                        SysInvoiceEntity invoiceEntity = new SysInvoiceEntity();
                        invoiceEntity.setImgUrls(applyFor.get().getImgUrls());
                        invoiceEntity.setOfdUrl(applyFor.get().getOfdUrl());
                        invoiceEntity.setPdfUrl(applyFor.get().getPdfUrl());
                        invoiceEntity.setTenantId(tenant);
                        invoiceEntity.setSerialNo(serialNum);
                        invoiceEntity.setOrderNo(dto.getOrderNo());
                        invoiceEntity.setInvoiceDate(dto.getInvoiceDate());
                        sysInvoiceService.save(invoiceEntity);
                    }
            );

        }
        return jsonObj;
    }


    /**
     * 查询发票详情
     *
     * @param serialNo
     * @return
     */
    @ApiOperation(value = "发票详情", httpMethod = "GET", notes = "发票详情")
    @GetMapping("/invoiceInfo")
    @AntiRefresh
    public ResponseData invoiceInfo(String serialNo) {
        // Only the serial number is required. The remote query response is parsed and returned
        // inside ResponseData without checking its code.
        if (StrUtil.isEmpty(serialNo))
            throw new BusinessException("订单号不能为空！{orderNo}！" + serialNo);
        String result = invoiceDel(serialNo);
        JSONObject jsonObj = JSONObject.parseObject(result);
        return ResponseData.success(jsonObj);
    }

    /**
     * Queries the invoice result by serial number alone and asks for line details (flag "1"). The
     * order-number array holds a single "-" entry.
     */
    private String invoiceDel(String serialNo) {
        String isOfferInvoiceDetail = "1";
        String[] orderNos = {"-"};
        String[] serialNos = {serialNo};
        String result = NuoNuoClientUtils.queryInvoiceResultPro(isOfferInvoiceDetail, orderNos, serialNos);
        return result;
    }
    /**
     * 获取发票数据
     *
     * @param entity
     * @return
     */
    @Async
    SysInvoiceApplyForEntity listHandle(SysInvoiceApplyForEntity entity) {
        // 发票实体
        SysInvoiceApplyForEntity applyForEntity = new SysInvoiceApplyForEntity();
        // Reused by invoicing, cancel and retrieve. It maps the first entry of the remote result
        // array onto an application entity. Any code other than "E0000" returns a new entity with
        // every field null.
        String str = invoiceDel(entity.getSerialNo());
        JSONObject jsonObj = JSONObject.parseObject(str);
        String code = jsonObj.getString("code");
        if ("E0000".equals(code)) {
            String result = jsonObj.getString("result");
            JSONArray jsonArray = JSON.parseArray(result);
            JSONObject json = (JSONObject) jsonArray.get(0);
            String serialNo = json.getString("serialNo");
            // Fields the remote result does not provide are given fixed values or empty strings.
            // For example, redReason is "2" and blueInvoiceLine is "pc", and cancel sends these as
            // part of the red confirmation request.
            applyForEntity.setSerialNo(serialNo);
            applyForEntity.setBlueInvoiceLine("pc");
            applyForEntity.setApplySource("0");
            String sellerTaxNo = json.getString("salerTaxNum");
            applyForEntity.setSellerTaxNo(sellerTaxNo);
            String sellerName = json.getString("saleName");
            applyForEntity.setSellerName(sellerName);
            String buyerName = json.getString("payerName");
            applyForEntity.setBuyerName(buyerName);
            String buyerTaxNo = json.getString("payerTaxNo");
            applyForEntity.setBuyerTaxNo(buyerTaxNo);
            applyForEntity.setRedReason("2");
            String blueInvoiceNumber = json.getString("invoiceNo");
            applyForEntity.setBlueInvoiceNumber(blueInvoiceNumber);
            applyForEntity.setDepartmentId(json.getString("deptId"));
            applyForEntity.setOrderNo(json.getString("orderNo"));
            applyForEntity.setBlueElecInvoiceNumber("");
            applyForEntity.setVatUsage("");
            applyForEntity.setSaleTaxUsage("");
            applyForEntity.setBlueInvoiceCode("");
            applyForEntity.setClerkId("");
            applyForEntity.setAccountStatus("");
            applyForEntity.setBillTime("");
            applyForEntity.setAutoInvoice("");
            applyForEntity.setPhone("");
            applyForEntity.setExtensionNumber("");
            applyForEntity.setBillId("");
            applyForEntity.setCallbackUrl("");
            applyForEntity.setEmail("");
            String imgUrls = json.getString("imgUrls");
            logger.info("第三发票系统成功之后获取 电子发票地址 imgUrls+{imgUrls}" + imgUrls);
            String ofdUrl = json.getString("ofdUrl");
            String pdfUrl = json.getString("pdfUrl");
            applyForEntity.setImgUrls(imgUrls);
            applyForEntity.setOfdUrl(ofdUrl);
            applyForEntity.setPdfUrl(pdfUrl);
        }

        return applyForEntity;
    }

    @UserOptLogger(operation = "发票作废")
    @ApiOperation(value = "发票作废", httpMethod = "POST", notes = "发票作废")
    @PostMapping("/cancel")
    @AntiRefresh
    public JSONObject cancel(@RequestBody SysInvoiceApplyForEntity entity) {
        // Like invoicing, this uses the tenant from the body when the request context has none.
        // The tenant is used only in the final update.
        Integer tenantId = commonRequest.getTenant();
        if (null == tenantId) {
            tenantId = entity.getTenantId();
        }
        // The body needs a serialNo for the lookup and a detail list for the red confirmation.
        // Each step passes the previous remote response to the next. If one step fails, later
        // steps work from the failure output (a null bill id, or an unchanged query response).
        SysInvoiceApplyForEntity applyForEntity = listHandle(entity);
        List<SysInvoiceConfirmDetailsEntity> detail = entity.getDetail();
        if (StrUtil.isEmptyIfStr(detail))
            throw new BusinessException("发票明细集合不能为空！{detail}！" + detail);
        String result = redConfirm(detail, applyForEntity);
        String s = queRenQuery(result);
        String kj = fastRed(s, applyForEntity.getOrderNo(), applyForEntity.getSellerTaxNo());

        JSONObject jsonObj = JSONObject.parseObject(kj);
        String code = jsonObj.getString("code");
        // Only a successful red invoice updates storage. Its serial number is written to the
        // stored invoice that matches the original serial number and tenant, and no other fields
        // are set.
        if ("E0000".equals(code)) {
            String result2 = jsonObj.getString("result");
            JSONObject json = JSONObject.parseObject(result2);
            String invoiceSerialNum = json.getString("invoiceSerialNum");
            SysInvoiceEntity invoiceEntity = new SysInvoiceEntity();
            invoiceEntity.setRedSerialNo(invoiceSerialNum);
            sysInvoiceService.update(invoiceEntity,
                    Wrappers.<SysInvoiceEntity>lambdaQuery()
                            .eq(SysInvoiceEntity::getSerialNo, entity.getSerialNo())
                            .eq(SysInvoiceEntity::getTenantId, tenantId)
            );
        }
        return jsonObj;
    }

    /**
     * 立即开红票
     *
     * @param s
     * @param orderNo
     * @param taxNum
     * @return
     */
    private String fastRed(String s, String orderNo, String taxNum) {
        // If the confirmation query did not succeed, its response string is returned unchanged,
        // and cancel then reads that response's code.
        JSONObject jsonObject = JSONObject.parseObject(s);
        String code = jsonObject.getString("code");
        if ("E0000".equals(code)) {
            SysInvoiceImpulseRedEntity entity = new SysInvoiceImpulseRedEntity();
            String string = jsonObject.getString("result");
            JSONObject jso = JSONObject.parseObject(string);
            String list = jso.getString("list");
            JSONArray array = JSONArray.parseArray(list);
            // Each list element overwrites the same entity, so the request is built from the last
            // confirmation in the list. An empty list sends an entity with none of these fields
            // set.
            for (Object obj : array) {
                JSONObject json = (JSONObject) obj;
                entity.setOrderNo(orderNo);
                entity.setBillUuid(json.getString("billUuid"));
                entity.setTaxNum(taxNum);
                entity.setBillNo(json.getString("billNo"));
                entity.setCallBackUrl("");
                entity.setDeptId("");
                entity.setClerkId("");
                entity.setInvoiceCode("");
                entity.setOrderTime("");
                entity.setExtensionNumber("");
                entity.setInvoiceNumber("");
                entity.setInvoiceId("");
                entity.setInvoiceLine(json.getString("blueInvoiceLine"));
            }
            String kj = NuoNuoClientUtils.fastInvoiceRedPro(entity);
            return kj;
        }
        return s;
    }


    /**
     * 红票确认单查询
     *
     * @param result
     * @return
     */
    private String queRenQuery(String result) {
        // The bill time window starts and ends at the current second, for example "2024-01-01
        // 10:00:00" for both. It is paired with the bill id from redConfirm and asks for page 1 of
        // up to 20 entries.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String invoiceDate = dateFormat.format(new Date());
        // 红字申请单查询 实体
        SysInvoiceQueRenQueryEntity queRenQuery = new SysInvoiceQueRenQueryEntity();
        queRenQuery.setBillId(result);
        // 单号
        queRenQuery.setBillNo("");
        queRenQuery.setBillUuid("");
        queRenQuery.setBillTimeStart(invoiceDate);
        queRenQuery.setBillTimeEnd(invoiceDate);
        queRenQuery.setIdentity("0");
        queRenQuery.setPageNo("1");
        queRenQuery.setPageSize("20");
        String s = NuoNuoClientUtils.queryInvoiceRedConfirmPro(queRenQuery);
        return s;
    }

    /**
     * 红字确认单开具
     *
     * @param detail
     * @param entity
     */
    private String redConfirm(List<SysInvoiceConfirmDetailsEntity> detail, SysInvoiceApplyForEntity entity) {
        // Changes the caller's list in place. Lines are numbered from 1 in list order, and amount
        // and quantity are negated by prefixing "-", so "100.00" becomes "-100.00" and "2" becomes
        // "-2".
        for (int i = 0; i < detail.size(); i++) {
            detail.get(i).setBlueDetailIndex(String.valueOf(i + 1));
            detail.get(i).setGoodsCode("3070202");
            detail.get(i).setTaxRate("0");
            detail.get(i).setTaxExcludedAmount("-" + detail.get(i).getTaxExcludedAmount());
            detail.get(i).setNum("-" + detail.get(i).getNum());
            detail.get(i).setFavouredPolicyFlag("");
            detail.get(i).setTaxAmount("");
        }
        entity.setDetail(detail);
        String s = NuoNuoClientUtils.saveInvoiceRedConfirmPro(entity);
        JSONObject jsonObject = JSONObject.parseObject(s);
        String code = jsonObject.getString("code");
        String result = null;
        // Returns the remote result string (used as the bill id by queRenQuery) only on "E0000",
        // and null otherwise.
        if ("E0000".equals(code)) {
            result = jsonObject.getString("result");
        }
        return result;
    }

    @ApiOperation(value = "重新获取[获取发票地址]", httpMethod = "GET", notes = "重新获取[获取发票地址]")
    @GetMapping("/retrieve")
    @AntiRefresh
    public ResponseData retrieve(String serialNo) {
        // Runs the result lookup again and copies the fields with matching names (such as the
        // serial number and the three URL fields) onto an invoice entity. It then updates the
        // stored invoice for this serial number and tenant.
        Integer tenantId = commonRequest.getTenant();
        SysInvoiceApplyForEntity entity = new SysInvoiceApplyForEntity();
        entity.setSerialNo(serialNo);
        SysInvoiceApplyForEntity applyForEntity = listHandle(entity);
        SysInvoiceEntity invoiceEntity = new SysInvoiceEntity();
        BeanUtils.copyProperties(applyForEntity, invoiceEntity);
        sysInvoiceService.update(invoiceEntity,
                Wrappers.<SysInvoiceEntity>lambdaQuery()
                        .eq(SysInvoiceEntity::getSerialNo, serialNo)
                        .eq(SysInvoiceEntity::getTenantId, tenantId)
        );
        return ResponseData.success().update();
    }


    /**
     * 新增或更新发票
     *
     * @param dto
     * @return
     */
    @UserOptLogger(operation = "新增发票")
    @ApiOperation(value = "新增发票", httpMethod = "POST", notes = "新增发票")
    @PostMapping("/addInvoice")
    public ResponseData addInvoice(@RequestBody SysInvoiceDto dto) {


        Integer tenantId = commonRequest.getTenant();
        if (null == tenantId) {
            tenantId = dto.getTenantId();
        }
        // MyBatis-Plus getOne with false does not throw when several rows match. It returns the
        // first one, so duplicates for one serial number and tenant collapse to updating one row.
        SysInvoiceEntity sysInvoiceEntity = sysInvoiceService.getOne(Wrappers.<SysInvoiceEntity>lambdaQuery()
                .eq(SysInvoiceEntity::getSerialNo, dto.getSerialNo())
                .eq(SysInvoiceEntity::getTenantId, tenantId), false);
        SysInvoiceEntity invoiceEntity = new SysInvoiceEntity();
        invoiceEntity.setImgUrls(dto.getImgUrls());
        invoiceEntity.setOfdUrl(dto.getOfdUrl());
        invoiceEntity.setPdfUrl(dto.getPdfUrl());
        invoiceEntity.setTenantId(tenantId);
        invoiceEntity.setSerialNo(dto.getSerialNo());
        invoiceEntity.setOrderNo(dto.getOrderNo());
        invoiceEntity.setInvoiceDate(dto.getInvoiceDate());
        // Upsert keyed on serial number and tenant: insert when nothing matches, otherwise
        // overwrite the matched row by id with the URLs, order number and date from the request.
        if (sysInvoiceEntity == null) {
            sysInvoiceService.save(invoiceEntity);
        } else {
            invoiceEntity.setId(sysInvoiceEntity.getId());
            sysInvoiceService.updateById(invoiceEntity);
        }
        return ResponseData.success();
    }

    /**
     * Spring injects the three collaborators through this constructor. They are stored in final
     * fields and shared by all requests.
     */
    public SysInvoiceConfigController(CommonRequest commonRequest, SysInvoiceConfigService sysInvoiceConfigService,
                                      SysInvoiceService sysInvoiceService) {
        this.commonRequest = commonRequest;
        this.sysInvoiceConfigService = sysInvoiceConfigService;
        this.sysInvoiceService = sysInvoiceService;
    }
}
