/*
 * Lists system invoices and fills in their download addresses by querying the invoice service
 * through NuoNuoClientUtils by serial number. getInvoiceInfoAndUpdate refreshes one invoice from a
 * DTO. batchUpdate finds a tenant's invoices with empty address columns and queries them in groups
 * of 50. Both go through getInvoiceInfo and treat response code "E0000" as success.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.invoice.SysInvoiceDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.invoice.SysInvoiceEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.invoice.SysInvoiceVo;
import com.eltavel.sys.data.repository.SysInvoiceMapper;
import com.eltavel.sys.web.mvc.utils.nuonuo.NuoNuoClientUtils;
import com.eltavel.sys.web.service.SysInvoiceService;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 系统发票表 服务实现类
 * </p>
 */
@Service
public class SysInvoiceServiceImpl extends ServiceImpl<SysInvoiceMapper, SysInvoiceEntity> implements SysInvoiceService {

    private static final Logger log = LoggerFactory.getLogger(SysInvoiceServiceImpl.class);
    /**
     * This logger is the one handed to ExceptionUtils in getInvoiceInfoAndUpdate.
     */
    private Logger logger = LoggerFactory.getLogger(SysInvoiceServiceImpl.class);

    @Resource
    private SysInvoiceMapper sysInvoiceMapper;

    @Override
    public Page<SysInvoiceVo> selectPageList(SysInvoiceDto sysInvoiceDto) {
        // The page built from current and size is passed to the mapper query for paging, and the
        // returned rows are then set as its records.
        Page<SysInvoiceVo> page = new Page<>(sysInvoiceDto.getCurrent(),sysInvoiceDto.getSize());
        List<SysInvoiceVo> list = sysInvoiceMapper.selectPageList(page,sysInvoiceDto);
        page.setRecords(list);
        return page;
    }

    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void getInvoiceInfoAndUpdate(SysInvoiceDto sysInvoiceDto) {
        // Both the primary key and the blue invoice serial number must be present before the
        // remote query is made.
        if (sysInvoiceDto.getId() == null || StrUtil.isEmpty(sysInvoiceDto.getId().toString())) {
            ExceptionUtils.createException(logger, true, "500", "编辑系统发票，主键ID不可为空！");
        }
        if (StrUtil.isEmpty(sysInvoiceDto.getSerialNo())) {
            ExceptionUtils.createException(logger, true, "500", "获取发票详情时，蓝色发票流水号不可为空！");
        }
        String result = getInvoiceInfo(new String[]{sysInvoiceDto.getSerialNo()});
        JSONObject jsonObject = JSONObject.parseObject(result);
        String code = jsonObject.getString("code");
        // On success only the first element of the result array is read, since exactly one serial
        // number was sent.
        if ("E0000".equals(code)) {
            JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("result"));
            JSONObject resultJson = (JSONObject) jsonArray.get(0);
            //发票下载地址
            sysInvoiceDto.setOfdUrl(resultJson.getString("ofdUrl"));
            sysInvoiceDto.setImgUrls(resultJson.getString("imgUrls"));
            sysInvoiceDto.setPdfUrl(resultJson.getString("pdfUrl"));
            SysInvoiceEntity invoiceEntity= new SysInvoiceEntity();
            // The whole DTO, now carrying the three addresses, is copied onto a new entity and
            // updated by id. Any other matching DTO properties are copied across as well.
            BeanUtils.copyProperties(sysInvoiceDto,invoiceEntity);
            baseMapper.updateById(invoiceEntity);
        }else {
            String errorMsg = jsonObject.getString("describe");
            // Any other code goes to ExceptionUtils, with the service's describe text as the
            // message. The method rolls back on BusinessException.
            ExceptionUtils.createException(logger, true,code, errorMsg);
        }



    }
    private String getInvoiceInfo(String[] serialNos) {
        //1-下载地址 2-电子票面数据
        String isOfferInvoiceDetail = "1";
        // The order-number array holds a single "-", and the lookup is by the serial numbers
        // passed in.
        String[] orderNos = {"-"};
        String result = NuoNuoClientUtils.queryInvoiceResultPro(isOfferInvoiceDetail, orderNos, serialNos);
        return result;
    }

    @Override
    public void batchUpdate(Integer tenantId) {
        LambdaQueryWrapper<SysInvoiceEntity> lqw = Wrappers.lambdaQuery(SysInvoiceEntity.class);
        // Only rows whose three address columns equal the empty string are selected. A NULL column
        // does not match = '' in SQL, so such rows are not picked up.
        lqw.eq(SysInvoiceEntity::getTenantId,tenantId).eq(SysInvoiceEntity::getImgUrls,"").eq(SysInvoiceEntity::getOfdUrl,"") .eq(SysInvoiceEntity::getPdfUrl,"");
        List<SysInvoiceEntity> list =  baseMapper.selectList(lqw);
        // The map matches each result back to its entity by serial number. Collectors.toMap throws
        // IllegalStateException if two selected rows share a serial number.
        Map<String, SysInvoiceEntity> map = list.stream().collect(Collectors.toMap(SysInvoiceEntity::getSerialNo, Function.identity()));
        List<String> serialNoList = list.stream().map(SysInvoiceEntity::getSerialNo).collect(Collectors.toList());
        // 每50个流水号分一批查询
        List<List<String>> splitLists = IntStream.range(0, serialNoList.size())
                .filter(i -> i % 50 == 0)
                .mapToObj(i -> serialNoList.subList(i, Math.min(i + 50, serialNoList.size())))
                .collect(Collectors.toList());
        splitLists.forEach(split->{
            String[]  serialNos = split.toArray(new String[0]);
            String result = getInvoiceInfo(serialNos);
            JSONObject jsonObject = JSONObject.parseObject(result);
            String code = jsonObject.getString("code");
            // A batch whose code is not "E0000" is skipped without error, leaving its rows for a
            // later run.
            if ("E0000".equals(code)) {
                String resultJson = jsonObject.getString("result");
                JSONArray jsonArray= JSON.parseArray(resultJson);
                jsonArray.forEach(json->{
                    JSONObject object = (JSONObject) json;
                    if (object != null) {
                        String serilNo = object.getString("serialNo");
                        SysInvoiceEntity entity = map.get(serilNo);
                        // Results whose serial number is not in the map are ignored. Each matched
                        // entity is updated on its own by id.
                        if (entity != null) {
                            entity.setOfdUrl(object.getString("ofdUrl"));
                            entity.setImgUrls(object.getString("imgUrls"));
                            entity.setPdfUrl(object.getString("pdfUrl"));
                            baseMapper.updateById(entity);
                        }
                    }
                });
            }
        });
        System.out.println();
    }

    @Override
    public SysInvoiceEntity selectInvoiceByserialNo(String serialNo) {
        return baseMapper.selectInvoiceByserialNo(serialNo);
    }
}
