/*
 * Keeps one valid mapping (valiFlag "1") per tenant and hospital item to an insurance item, and
 * records each change as history rather than editing in place: the old row gets valiFlag "0" and
 * an end time of now, and a new row is inserted. Both methods first lock the current valid row
 * with a FOR UPDATE query. Both read the tenant and the acting user from the injected
 * CommonRequest.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.model.SysItemHospInsurRela;
import com.eltavel.sys.data.repository.SysItemHospInsurRelaMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.ISysItemHospInsurRelaService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 收费关联医保表  保存院内收费关联院内收费和医保收费关联信息，当院内编码或者医保编码发生
变化时生成旧数据的失效时间，并生成一条新的数据 服务实现类
 * </p>
 *
 */
@Service
@SuppressWarnings("all")
public class SysItemHospInsurRelaServiceImpl extends ServiceImpl<SysItemHospInsurRelaMapper, SysItemHospInsurRela> implements ISysItemHospInsurRelaService {

    @Autowired
    private CommonRequest commonRequest;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveInsurRelaOrUpdate(SysItemHospInsurRela sysItemHospInsurRela) {
        // FOR UPDATE keeps this row locked until the surrounding transaction ends, so concurrent
        // saves for the same item run one after another.
        SysItemHospInsurRela selectOne = baseMapper.selectOne(Wrappers.<SysItemHospInsurRela>lambdaQuery()
                .eq(SysItemHospInsurRela::getItemIdHosp,sysItemHospInsurRela.getItemIdHosp())
                .eq(SysItemHospInsurRela::getTenantId, commonRequest.getTenant())
                .eq(SysItemHospInsurRela::getValiFlag, "1")
                .last("FOR UPDATE"));
        // The replacement row is built up front but is inserted only on the branches below that
        // end in insert.
        SysItemHospInsurRela newRela = new SysItemHospInsurRela();
        newRela.setCreateId(commonRequest.getUserId());
        newRela.setCreateTime(new Date());
        newRela.setTenantId(commonRequest.getTenant());
        newRela.setItemIdHosp(sysItemHospInsurRela.getItemIdHosp());
        newRela.setItemNameHosp(sysItemHospInsurRela.getItemNameHosp());
        newRela.setInsurItemCode(sysItemHospInsurRela.getInsurItemCode());
        newRela.setInsurItemName(sysItemHospInsurRela.getInsurItemName());
        newRela.setItemType(sysItemHospInsurRela.getItemType());
        newRela.setStartTime(new Date());
        // A fixed far-future end date marks the new row as open-ended until a later change closes
        // it.
        newRela.setEndTime(DateUtil.parseDate("2099-12-31"));
        newRela.setValiFlag("1");



        // With no current mapping, a blank insurance code leaves nothing to link, so the method
        // returns 0 and writes nothing.
        if(selectOne == null){
            if(StrUtil.isBlank(sysItemHospInsurRela.getInsurItemCode())){
                return 0;
            }
            return baseMapper.insert(newRela);
        }
        //如果历史数据和此次更新的数据名称或者编码不一致
        boolean isChanged  =  !StrUtil.equals(selectOne.getInsurItemCode(), sysItemHospInsurRela.getInsurItemCode())
                || !StrUtil.equals(selectOne.getInsurItemName(), sysItemHospInsurRela.getInsurItemName());
        // For example, a resubmission with the same code and name returns 0, and the existing row
        // keeps its start and end times.
        if(!isChanged){
            return 0;
        }
        // The old row is closed before any new row is inserted, so the new row becomes the only
        // valid one.
        selectOne.setUpdateId(commonRequest.getUserId());
        selectOne.setUpdateTime(new Date());
        selectOne.setValiFlag("0");
        selectOne.setEndTime(new Date());
        //更新历史，更新新纪录
        baseMapper.updateById(selectOne);

        // A blank new code unlinks the item: the old row stays retired, no new row is inserted,
        // and the method reports 1.
        if(StrUtil.isBlank(sysItemHospInsurRela.getInsurItemCode())){
            return 1;
        }
        return baseMapper.insert(newRela);
    }


    /**
     * Retires the current valid mapping of each given item, skips items that have none, and
     * returns the total number of rows updated. For example, three ids where one has no valid row
     * return 2. A null array throws NullPointerException at the loop.
     */
    @Override
    public int drugDeleteExpired(String[] itemIdHosps) {
        int executeNum = 0;
        for (String itemIdHosp : itemIdHosps) {
            SysItemHospInsurRela selectOne = baseMapper.selectOne(Wrappers.<SysItemHospInsurRela>lambdaQuery()
                    .eq(SysItemHospInsurRela::getItemIdHosp,itemIdHosp)
                    .eq(SysItemHospInsurRela::getTenantId, commonRequest.getTenant())
                    .eq(SysItemHospInsurRela::getValiFlag, "1")
                    .last("FOR UPDATE"));
            if(selectOne == null){
                continue;
            }
            selectOne.setUpdateId(commonRequest.getUserId());
            selectOne.setUpdateTime(new Date());
            selectOne.setValiFlag("0");
            selectOne.setEndTime(new Date());
            executeNum += baseMapper.updateById(selectOne);
        }
        return executeNum;
    }
}
