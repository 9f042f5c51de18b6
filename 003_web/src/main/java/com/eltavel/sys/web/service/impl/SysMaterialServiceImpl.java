/*
 * Maintains the material ledger. It provides a filtered, tenant-scoped page query, a combined
 * create-or-update, bulk delete and lookup. Data access comes from MyBatis-Plus ServiceImpl
 * through baseMapper. Whether an entity is inserted or updated depends on whether its id is empty.
 * Required-field checks run only on the insert path.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.SysMaterialDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.material.SysMaterialEntity;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.data.repository.SysMaterialMapper;
import com.eltavel.sys.web.service.SysMaterialService;

import enums.ConstantsEnums;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 材料台账 服务实现类
 * </p>
 *
 */
@Service
public class SysMaterialServiceImpl extends ServiceImpl<SysMaterialMapper, SysMaterialEntity>
        implements SysMaterialService {

    private static final Logger log = LoggerFactory.getLogger(SysMaterialServiceImpl.class);

    @Override
    public IPage<SysMaterialEntity> pageList(Page<SysMaterialEntity> page, SysMaterialDto dto) {
        LambdaQueryWrapper<SysMaterialEntity> qw = Wrappers.lambdaQuery();
        // Only rows whose delete flag equals DEL_FLAG_ZERO are listed.
        qw.eq(SysMaterialEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue());
        if (StrUtil.isNotEmpty(dto.getSearch())) {
            // The three LIKE tests are wrapped in and(...), so their ORs are bracketed and cannot
            // bypass the delete-flag, type, status and tenant filters.
            qw.and(wrapper -> wrapper.like(SysMaterialEntity::getMaterialName, dto.getSearch()).or()
                            .like(SysMaterialEntity::getMaterialPinyin, dto.getSearch()).or()
                            .like(SysMaterialEntity::getThirdCode, dto.getSearch()));
        }
        if (StrUtil.isNotEmpty(dto.getMaterialType())) {
            qw.eq(SysMaterialEntity::getMaterialType, dto.getMaterialType());
        }

        if (StrUtil.isNotEmpty(dto.getStatus())) {
            qw.eq(SysMaterialEntity::getStatus, dto.getStatus());
        }
        // The tenant filter is added without a null check, unlike the optional type and status
        // filters.
        qw.eq(SysMaterialEntity::getTenantId, dto.getTenantId());
        qw.orderByDesc(SysMaterialEntity::getCreateTime);

        IPage<SysMaterialEntity> materialEntityIPage = this.baseMapper.selectPage(page,qw);
        List<SysMaterialEntity> list = materialEntityIPage.getRecords();

        if(!CollectionUtils.isEmpty(list)){
            // Copies material columns into drug-named fields (id, name, pack large unit,
            // specification), so each page record carries both sets of names.
            for (SysMaterialEntity n : list) {
                n.setDrugsId(n.getId());
                n.setDrugsName(n.getMaterialName());
                n.setUnit(n.getPackLargeUnits());
                n.setSpecifications(n.getMaterialSpecifications());
            }
        }

        return materialEntityIPage;
    }

    @Override
    public void saveUpdate(SysMaterialEntity entity) {
        // An empty id means a new record; any other id is sent straight to updateById with no
        // field checks.
        if (StrUtil.isEmpty(entity.getId())) {
            if (StrUtil.isEmpty(entity.getMaterialName())){
                // Checks run in a fixed order and stop at the first missing field. Each message
                // names that field in braces.
                throw new BusinessException("材料名称不能为空！{materialName}");
            }
            if (StrUtil.isEmpty(entity.getMaterialSpecifications())){
                throw new BusinessException("材料规格不能为空！{materialSpecifications}");
            }
            if (StrUtil.isEmpty(entity.getAccountingSubjects())){
                throw new BusinessException("核算科目不能为空！{accountingSubjects}");
            }
            if (StrUtil.isEmpty(entity.getMaterialType())){
                throw new BusinessException("材料类型不能为空！{materialType}");
            }
            if (StrUtil.isEmpty(entity.getManufacturer())){
                throw new BusinessException("生产厂家不能为空！{manufacturer}");
            }
            // Retail price is tested for both null and an empty string, unlike the StrUtil checks
            // above.
            if (null == entity.getRetailPrice() || "".equals(entity.getRetailPrice())){
                throw new BusinessException("零售价不能为空！{retailPrice}");
            }
            // The id is created here, so ids set by the caller are only ever used for updates.
            String guiID = UUIDUtils.getRandom(5, true);
            entity.setId(guiID);
            // The row counts returned by insert and updateById are not checked.
            this.baseMapper.insert(entity);
        }else {
            this.baseMapper.updateById(entity);
        }
    }

    @Override
    public Boolean removeMaterial(String[] ids) {
        // Spring's ObjectUtils.isEmpty treats both a null array and a zero-length array as empty,
        // so both are rejected before the mapper is called.
        if (ObjectUtils.isEmpty(ids)){
            throw new BusinessException("材料批量删除不能为空！{ids}！");
        }
        return this.baseMapper.removeMaterial(ids);
    }

    @Override
    public SysMaterialEntity details(SysMaterialEntity entity) {
        // The whole entity is passed as the selectById argument.
        return this.baseMapper.selectById(entity);
    }
}
