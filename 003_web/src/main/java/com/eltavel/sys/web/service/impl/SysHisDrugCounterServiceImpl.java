/*
 * Matches local drug records against a remote goods lookup and keeps the link between a local drug
 * id and a remote goods id in a counter table. searchNanHuaList and test both load one local drug
 * and build a query string from its fields. They call the remote address over HTTP and read the
 * goodsInfo array from the JSON reply. test also picks the entry whose goodstype carries the
 * drug's pack specification and inserts a counter row for it. saveNanhua pulls the unfiltered
 * remote list and hands it to the mapper in one batch, and the remaining methods page, insert and
 * update counter rows directly.
 */
package com.eltavel.sys.web.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.SysHisDrugCounterDto;
import com.eltavel.sys.api.model.SysHisDrugCounterEntity;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.util.HttpUtils;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysHisDrugCounterMapper;
import com.eltavel.sys.web.service.SysHisDrugCounterService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SysHisDrugCounterServiceImpl implements SysHisDrugCounterService {


    /**
     * Counter table, where each row ties a local drugId to a remote goods id (hisId) and a drug
     * name.
     */
    @Autowired
    SysHisDrugCounterMapper mapper;

    /**
     * Source of the local drug fields used in remote queries: name, manufacturer, approval number,
     * pack and usage values.
     */
    @Autowired
    SysDrugMapper drugMapper;

    /**
     * Dictionary rows of type usage_unit turn a drug's default usage unit value into its label.
     */
    @Autowired
    SysDictValueMapper dictValueMapper;


    /**
     * Base address of the remote goods lookup (setting hisGoodsUrl); every query below appends its parameters to it.
     */
    @Value("${hisGoodsUrl}")
    private String drugSite;

    @Override
    public ResponseData<PageInfo<SysHisDrugCounterEntity>> searchList(SysHisDrugCounterDto param) {
        // PageHelper pages only the next query, so startPage must stay directly before selectList;
        // PageInfo then reads the totals and page counts from the returned list.
        PageHelper.startPage(param.getCurrent(), param.getSize());
        // The LIKE filter on the name is skipped when drugName is null; any non-null value, even
        // empty, adds the condition.
        List<SysHisDrugCounterEntity> sysHisDrugCounterEntities = mapper.selectList(Wrappers.<SysHisDrugCounterEntity>lambdaQuery()
                .like(param.getDrugName()!=null, SysHisDrugCounterEntity::getDrugName, param.getDrugName()));
        PageInfo<SysHisDrugCounterEntity> sysHisDrugCounterEntityPageInfo = new PageInfo<>(sysHisDrugCounterEntities);
        return ResponseData.success(sysHisDrugCounterEntityPageInfo);
    }



    @Override
    public ResponseData<JSONArray> searchNanHuaList(SysHisDrugCounterDto param) {
        // With both filters null this matches every drug; the first matching drug is taken.
        SysDrugEntity sysDrugEntity = drugMapper.selectOne(Wrappers.<SysDrugEntity>lambdaQuery()
                .eq(param.getDrugId()!=null, SysDrugEntity::getId,param.getDrugId())
                .like(param.getDrugName() !=null, SysDrugEntity::getDrugsName,param.getDrugName())
                .last(" limit 1"));
        // When no local drug matches, no remote call is made and the 参数错误 error is returned.
        if (sysDrugEntity != null ) {
            String drugUrl = "";
            String drugsName = sysDrugEntity.getDrugsName();
            // The name goes into gname only when the approval number is null or empty. When a
            // number exists, gname is sent empty and the number alone identifies the drug.
            Boolean appEmpty = sysDrugEntity.getApprovalNumber()==null || sysDrugEntity.getApprovalNumber().length()==0;
            if (appEmpty) {
                drugUrl = drugSite+"?gname="+drugsName;
            }else {
                drugUrl = drugSite+"?gname=";
            }
            // The manufacturer is sent only in the same no-approval-number case and only when it
            // is non-null; otherwise factoryname is sent empty.
            String manufacturer = sysDrugEntity.getManufacturer();
            //厂家
            if (appEmpty && sysDrugEntity.getManufacturer()!=null) {
                drugUrl=drugUrl+"&factoryname="+ sysDrugEntity.getManufacturer();
            }else {
                drugUrl=drugUrl+"&factoryname=";
            }
            //批准文号
            if(sysDrugEntity.getApprovalNumber() != null ){
                String approvalNumber = sysDrugEntity.getApprovalNumber();
                // Keeps the text after the first full-width colon, then removes every 国药准字. For
                // example, 批准文号：国药准字H12345 becomes H12345.
                if (approvalNumber.contains("：")) {
                    approvalNumber = approvalNumber.substring(approvalNumber.indexOf("：") + 1, approvalNumber.length());
                }
                drugUrl=drugUrl+"&approvedocno=" + approvalNumber.replaceAll("国药准字", "");
            }else {
                drugUrl=drugUrl+"&approvedocno=";
            }
            //用药单位
            String defaultUsageUnit = sysDrugEntity.getDefaultUsageUnit();
            // selectOne expects at most one dictionary row for this value and type.
            SysDictValueEntity sysDictValueEntity = dictValueMapper.selectOne(Wrappers.<SysDictValueEntity>lambdaQuery()
                    .eq(SysDictValueEntity::getValue, defaultUsageUnit)
                    .eq(SysDictValueEntity::getType, "usage_unit"));
            String usageUnit="";
            if(sysDictValueEntity != null ) {
                usageUnit = sysDictValueEntity.getLabel();
            }

            String defaultUsage = sysDrugEntity.getDefaultUsage();
            // goodstype and goodsunit are always sent empty here, so the remote match depends only
            // on name, manufacturer and approval number.
            drugUrl=drugUrl+"&goodstype=&goodsunit=";

            try {
                // An IOException from the call is rethrown unchecked, so callers get a
                // RuntimeException instead of an error response.
                String s = HttpUtils.get(drugUrl);

                Map<String, Object> dataMap = JSON.parseObject(s);
                String goodsInfo = dataMap.get("goodsInfo").toString();
                // Only the exact text [] counts as no match. Any other goodsInfo text is parsed as
                // a JSON array and returned whole.
                if (!goodsInfo.toString().equals("[]")){
                    JSONArray jsonArray = JSONObject.parseArray(goodsInfo); // 返回json对象的数组

                    return ResponseData.success(jsonArray);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Reached when the remote reply's goodsInfo is [].
            return ResponseData.error("没有匹配的药品");
        }
        return ResponseData.error("参数错误");
    }


    @Override
    public ResponseData<List<SysHisDrugCounterEntity>> searchOne(String[] drugIds) {
        List<SysHisDrugCounterEntity> sysHisDrugCounterEntities = new ArrayList<>();
        // A single IN query on drugId returns every matching counter row, not necessarily in the
        // order of drugIds.
        sysHisDrugCounterEntities = mapper.selectList(Wrappers.<SysHisDrugCounterEntity>lambdaQuery()
                .in(SysHisDrugCounterEntity::getDrugId, drugIds));


        return ResponseData.success(sysHisDrugCounterEntities);
    }

    /**
     * Returns the counter row for param's drugId. When none exists, it first tries to find the
     * matching remote goods entry and insert a row for it.
     */
    @Override
    public ResponseData<SysHisDrugCounterEntity>  test(SysHisDrugCounterEntity param) {
        // An existing row skips the whole matching block and is returned as is, because flag stays
        // true.
        SysHisDrugCounterEntity sysHisDrugCounterEntity = mapper.selectOne(Wrappers.<SysHisDrugCounterEntity>lambdaQuery()
                .eq(SysHisDrugCounterEntity::getDrugId, param.getDrugId()));
        Boolean flag = true;
        if(sysHisDrugCounterEntity == null ) {
            SysDrugEntity sysDrugEntity = drugMapper.selectOne(Wrappers.<SysDrugEntity>lambdaQuery()
                    .eq(param.getDrugId()!=null, SysDrugEntity::getId,param.getDrugId())
                    .like(param.getDrugName() !=null, SysDrugEntity::getDrugsName,param.getDrugName()));
            if (sysDrugEntity != null) {
                String drugsName = sysDrugEntity.getDrugsName();
                // Here gname and factoryname are always empty, so only approvedocno and goodstype
                // narrow the remote query.
                String drugUrl = drugSite+"?gname=";
                String manufacturer = sysDrugEntity.getManufacturer();
                //厂家
                drugUrl=drugUrl+"&factoryname=";
                //批准文号
                if(sysDrugEntity.getApprovalNumber() != null ){
                    String approvalNumber = sysDrugEntity.getApprovalNumber();
                    if (approvalNumber.contains("：")) {
                        approvalNumber = approvalNumber.substring(approvalNumber.indexOf("：") + 1, approvalNumber.length());
                    }
                    drugUrl=drugUrl+"&approvedocno=" + approvalNumber.replaceAll("国药准字", "");
                }else {
                    drugUrl=drugUrl+"&approvedocno=";
                }
                //拼接用药单位
                String defaultUsageUnit = sysDrugEntity.getDefaultUsageUnit();
                SysDictValueEntity sysDictValueEntity = dictValueMapper.selectOne(Wrappers.<SysDictValueEntity>lambdaQuery()
                        .eq(SysDictValueEntity::getValue, defaultUsageUnit)
                        .eq(SysDictValueEntity::getType, "usage_unit"));
                String usageUnit="";
                if(sysDictValueEntity != null ) {
                    usageUnit = sysDictValueEntity.getLabel();
                }

                // goodstype is the default usage followed by the unit label; for example, usage
                // 0.25 with label g gives goodstype=0.25g. A null usage sends it empty.
                if (sysDrugEntity.getDefaultUsage() !=null) {
                    String defaultUsage = sysDrugEntity.getDefaultUsage();
                    drugUrl=drugUrl+"&goodstype="+defaultUsage+usageUnit+"&goodsunit=";
                }else {
                    drugUrl=drugUrl+"&goodstype=&goodsunit=";
                }



                try {
                    String s = HttpUtils.get(drugUrl);
                    Map<String, Object> dataMap = JSON.parseObject(s);
                    String goodsInfo = dataMap.get("goodsInfo").toString();
                    // flag turns false only for the exact reply []. A non-empty list with no
                    // matching entry leaves it true.
                    flag=!goodsInfo.toString().equals("[]");
                    if (flag){
                        JSONArray jsonArray = JSONObject.parseArray(goodsInfo); // 返回json对象的数组
                        for (Object o : jsonArray) {
                            JSONObject jsonObject = JSONObject.parseObject(o.toString());
                            String goodstype = jsonObject.get("goodstype").toString();
                            // An entry matches when goodstype contains the pack specification plus
                            // the small-unit label right after *, :, × or /, or the specification
                            // followed by %. With specification 10 and label 片, 0.25g*10片 matches
                            // through *10片.
                            if (goodstype.contains("*"+sysDrugEntity.getPackSpecification()+sysDrugEntity.getPackSmallUnitsLabel())||goodstype.contains(":"+sysDrugEntity.getPackSpecification()+sysDrugEntity.getPackSmallUnitsLabel())||goodstype.contains("×"+sysDrugEntity.getPackSpecification()+sysDrugEntity.getPackSmallUnitsLabel())||goodstype.contains("/"+sysDrugEntity.getPackSpecification()+sysDrugEntity.getPackSmallUnitsLabel())||goodstype.contains(sysDrugEntity.getPackSpecification()+"%")) {
                                // The first matching entry wins: param takes its goodsid and the
                                // local drug name and is inserted. The row is then re-read by
                                // drugId so the returned object is the stored one.
                                param.setHisId(jsonObject.get("goodsid").toString());
                                param.setDrugName(sysDrugEntity.getDrugsName());
                                int insert = mapper.insert(param);
                                if (insert>0) {
                                    sysHisDrugCounterEntity = mapper.selectOne(Wrappers.<SysHisDrugCounterEntity>lambdaQuery()
                                            .eq(SysHisDrugCounterEntity::getDrugId, param.getDrugId()));
                                    return ResponseData.success(sysHisDrugCounterEntity);
                                }
                            }
                        }
                    }
                    // Reached when the list is empty or no entry matched; the raw goodsInfo text
                    // goes to standard output.
                    System.out.println(goodsInfo);

                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

            }
        }

        // Success is returned for an existing row, and with a null entity when no local drug was
        // found or no entry matched a non-empty list. Only a [] reply leads to the error.
        if(flag) {
            return ResponseData.success(sysHisDrugCounterEntity);
        }
        return ResponseData.error("没有匹配的药品");
    }

    @Override
    public ResponseData saveNanhua() throws IOException {
        // Every filter parameter is empty, so the whole remote list is fetched; an IOException
        // propagates to the caller unchanged.
        String s = HttpUtils.get(drugSite + "?gname=&factoryname=&approvedocno=&goodstype=&goodsunit=");

        Map<String, Object> dataMap = JSON.parseObject(s);
        String goodsInfo = dataMap.get("goodsInfo").toString();
        List<Map<String, Object>> params = new ArrayList<>();

        JSONArray jsonArray = JSONObject.parseArray(goodsInfo); // 返回json对象的数组
        for (Object o : jsonArray) {
            Map<String, Object> param = new HashMap<>();
            JSONObject jsonObject = JSONObject.parseObject(o.toString());
            // fastjson's getString yields null for a missing key, so such fields go into the map
            // as null under the remote field names.
            String goodsid = jsonObject.getString("goodsid");
            String goodsname = jsonObject.getString("goodsname");
            String currencyname = jsonObject.getString("currencyname");
            String goodstype = jsonObject.getString("goodstype");
            String goodsunit = jsonObject.getString("goodsunit");
            String factoryname = jsonObject.getString("factoryname");
            String approvedocno = jsonObject.getString("approvedocno");

            param.put("goodsid",goodsid);
            param.put("goodsname",goodsname);
            param.put("currencyname",currencyname);
            param.put("goodstype",goodstype);
            param.put("goodsunit",goodsunit);
            param.put("factoryname",factoryname);
            param.put("approvedocno",approvedocno);
            params.add(param);
        }

        // All entries go to the mapper in one call.
        mapper.addNanhuaDrug(params);

        return ResponseData.success();
    }

    @Override
    public ResponseData add(SysHisDrugCounterEntity param) {
        // The inserted row count is ignored; success is returned either way.
        mapper.insert(param);
        return ResponseData.success();
    }

    @Override
    public ResponseData update(SysHisDrugCounterEntity param) {
        // updateById matches on the entity's id; the updated row count is ignored.
        mapper.updateById(param);
        return ResponseData.success();
    }

}
