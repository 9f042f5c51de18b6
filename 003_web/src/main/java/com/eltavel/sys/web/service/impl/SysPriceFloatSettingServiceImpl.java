/*
 * Manages price float settings. Each setting is a header row keyed by treatment type code and an
 * optional type code, with detail rows that hold a price floor, an upper price and an upper scale.
 * Writes go to the setting mapper first and then to the detail mapper, and each detail is linked
 * by the setting's id. Insert and update declare rollback on BusinessException, so a failed detail
 * check also undoes the header write. Paging reads one page of headers, loads all of their details
 * in a second query, and attaches each detail to its setting by id.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.priceFloatSetting.SysPriceFloatSettingDetailDto;
import com.eltavel.sys.api.dto.priceFloatSetting.SysPriceFloatSettingDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.priceFloatSetting.SysPriceFloatSettingDetailEntity;
import com.eltavel.sys.api.model.priceFloatSetting.SysPriceFloatSettingEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.priceFloatSetting.SysPriceFloatSettingDetailVo;
import com.eltavel.sys.api.vo.priceFloatSetting.SysPriceFloatSettingVo;
import com.eltavel.sys.data.repository.SysPriceFloatSettingDetailMapper;
import com.eltavel.sys.data.repository.SysPriceFloatSettingMapper;
import com.eltavel.sys.web.service.SysPriceFloatSettingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysPriceFloatSettingServiceImpl extends ServiceImpl<SysPriceFloatSettingMapper, SysPriceFloatSettingEntity> implements SysPriceFloatSettingService {

    @Resource
    private SysPriceFloatSettingMapper sysPriceFloatSettingMapper;

    @Resource
    private SysPriceFloatSettingDetailMapper sysPriceFloatSettingDetailMapper;

    private Logger logger = LoggerFactory.getLogger(SysPriceFloatSettingServiceImpl.class);

    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void insert(SysPriceFloatSettingDto dto) {
        // The duplicate lookup always filters on treatment type code. The type code is added to
        // the filter only when it is non-empty, so an empty type code matches any existing setting
        // with the same treatment type, whatever its type code.
        LambdaQueryWrapper<SysPriceFloatSettingEntity> queryWrapper= Wrappers.lambdaQuery();
        //就诊类别不可重复
        queryWrapper.eq(SysPriceFloatSettingEntity::getTreatmentTypeCode,dto.getTreatmentTypeCode());
        //药品类型不为空时，添加药品类型查询条件
        if (StrUtil.isNotEmpty(dto.getTypeCode())){
            queryWrapper.eq(SysPriceFloatSettingEntity::getTypeCode,dto.getTypeCode());
        }
        // selectOne gives null when nothing matches. Any match throws 10002 before a row is
        // written.
        SysPriceFloatSettingEntity dbEntity= sysPriceFloatSettingMapper.selectOne(queryWrapper);
        if (dbEntity!=null){
            throw new BusinessException("10002","新增价格浮动设置时，价格浮动设置已存在！");
        }
        SysPriceFloatSettingEntity entity= new SysPriceFloatSettingEntity();
        BeanUtils.copyProperties(dto,entity);
        // The detail inserts below read entity.getId() after this call, so linking the details
        // depends on the mapper filling in the generated key.
        int insertCount = sysPriceFloatSettingMapper.insert(entity);
        ExceptionUtils.createException(logger,insertCount,"10000","价格浮动设置新增失败！");
        //新增价格浮动设置明细
        if (dto.getDetailList()!=null && dto.getDetailList().size()>0){
            // flag becomes true when any detail has an upper price of -1, which the error message
            // calls the unlimited band. The check runs only after every detail is already
            // inserted, so throwing 10001 depends on the rollback to remove the header and those
            // details. A null or empty list skips the check entirely.
            boolean flag=false;
            for (SysPriceFloatSettingDetailDto detailDto : dto.getDetailList()) {
                if (detailDto.getPriceUpper().intValue()==-1){
                    flag=true;
                }
                insertDetail(entity.getId(),detailDto);
            }
            if (!flag){
                throw new BusinessException("10001","新增价格浮动设置时，价格设置明细最后一条必须为不限！");
            }

        }
    }

    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void update(SysPriceFloatSettingDto dto) {
        // The id is required because updateById and the detail cleanup both use it. A missing id
        // throws 10000 before anything is written.
        if (dto.getId()==null || StrUtil.isEmpty(dto.getId().toString())){
            throw new BusinessException("10000","编辑价格浮动设置时，主键ID不可为空！");
        }
        SysPriceFloatSettingEntity entity= new SysPriceFloatSettingEntity();
        BeanUtils.copyProperties(dto,entity);
        int updateCount = sysPriceFloatSettingMapper.updateById(entity);
        ExceptionUtils.createException(logger,updateCount,"10001","价格浮动设置编辑失败！");
        //删除价格浮动设置明细
        sysPriceFloatSettingDetailMapper.deleteByPriceFloatSettingId(entity.getId());
        if (dto.getDetailList()!=null && dto.getDetailList().size()>0){
            boolean flag=false;
            // Each detail is inserted before its upper price is tested. If no detail has -1, the
            // code throws 10002 after the writes, and the rollback undoes the header update, the
            // deletion and the inserts.
            for (SysPriceFloatSettingDetailDto detailDto : dto.getDetailList()) {
                insertDetail(entity.getId(),detailDto);
                if (detailDto.getPriceUpper().intValue()==-1){
                    flag=true;
                }
            }
            if (!flag){
                throw new BusinessException("10002","编辑价格浮动设置时，价格设置明细最后一条必须为不限！");
            }
        }


    }

    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void deleteList(Integer[] ids) {
        // A null or zero-length array is rejected with 10000.
        if (ArrayUtil.isEmpty(ids)){
            throw new BusinessException("10000","批量删除价格浮动设置时，主键ID不可为空！");
        }
        // Headers are deleted before their details. The two counts go to ExceptionUtils under
        // separate codes: 10001 for headers and 10002 for details.
        int deleteCount = sysPriceFloatSettingMapper.deleteByIds(ids);
        ExceptionUtils.createException(logger,deleteCount,"10001","批量删除价格浮动设置失败！");
        //删除价格浮动设置明细
        int deleteDetailCount = sysPriceFloatSettingDetailMapper.deleteByPriceFloatSettingIds(ids);
        ExceptionUtils.createException(logger,deleteDetailCount,"10002","批量删除价格浮动设置明细失败！");
    }

    /**
     * 分页查询价格浮动设置集合
     *
     * @param dto 查询条件
     * @return 结果
     */
    @Override
    public Page<SysPriceFloatSettingVo> selectPageList(SysPriceFloatSettingDto dto) {
        Page<SysPriceFloatSettingVo> page = new Page<SysPriceFloatSettingVo>(dto.getCurrent(), dto.getSize());
        List<SysPriceFloatSettingVo> list = sysPriceFloatSettingMapper.selectPageList(page, dto);
        //查询浮动价格设置明细
        if (list!=null && list.size()>0){
            // Only the ids on the current page are collected, so the detail query is bounded by
            // the page size.
            Integer[] ids = new Integer[list.size()];
            for (int i=0;i<list.size();i++){
                ids[i]= list.get(i).getId();
            }
            //查询浮动价格设置明细
            List<SysPriceFloatSettingDetailVo> detailVoList = sysPriceFloatSettingDetailMapper.selectListByPriceFloatSettingIds(ids);
            // Details are grouped by their setting id. For example, details a and b for setting 3
            // and c for setting 5 give {3:[a,b], 5:[c]}.
            Map<Integer, List<SysPriceFloatSettingDetailVo>> detailMap=new HashMap<>();
            for (SysPriceFloatSettingDetailVo detailVo : detailVoList) {
                List<SysPriceFloatSettingDetailVo> detailList= new ArrayList<>();
                Integer priceFloatSettingId = detailVo.getPriceFloatSettingId();
                if (detailMap.get(priceFloatSettingId)==null){
                    detailList.add(detailVo);
                    detailMap.put(priceFloatSettingId,detailList);
                }else {
                    //获取明细
                    detailList= detailMap.get(priceFloatSettingId);
                    //添加数据
                    detailList.add(detailVo);
                    detailMap.put(priceFloatSettingId,detailList);
                }
            }
            // A setting with no entry in the map keeps whatever detailList the mapper left on its
            // vo.
            for (SysPriceFloatSettingVo vo : list) {
                if (detailMap.get(vo.getId())!=null){
                    vo.setDetailList(detailMap.get(vo.getId()));
                }
            }
        }
        // The page's records become the list that now carries the attached details. When the list
        // is empty, it is set unchanged.
        page.setRecords(list);
        return page;
    }
    /**
     * Copies only the floor, the upper price and the upper scale, and links the row to the parent
     * id it is given. A zero insert count goes to ExceptionUtils with code 00000.
     */
    private void insertDetail(Integer id,SysPriceFloatSettingDetailDto detailDto){
        SysPriceFloatSettingDetailEntity detailEntity= new SysPriceFloatSettingDetailEntity();
        detailEntity.setPriceFloatSettingId(id);
        detailEntity.setPriceFloor(detailDto.getPriceFloor());
        detailEntity.setPriceUpper(detailDto.getPriceUpper());
        detailEntity.setUpperScale(detailDto.getUpperScale());
        int insertDetailCount = sysPriceFloatSettingDetailMapper.insert(detailEntity);
        ExceptionUtils.createException(logger,insertDetailCount,"00000","新增价格浮动明细设置失败！");
    }
}
