/*
 * Runs paged, tenant-scoped keyword searches over non-deleted drug and material records and
 * returns view-object pages. Each method builds a MyBatis-Plus lambda query, runs it through the
 * matching mapper, copies the entity records into VOs and wraps them in a new Page that carries
 * the total and page count. Material results also get their name and specifications copied into
 * drug-named fields.
 */
package com.eltavel.sys.web.plusSql;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustSearchDto;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.material.SysMaterialEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.vo.drug.SysDrugVo;
import com.eltavel.sys.api.vo.material.SysMaterialVo;
import com.eltavel.sys.data.repository.SysDrugInventoryMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysMaterialInventorySimpleMapper;
import com.eltavel.sys.data.repository.SysMaterialMapper;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SysAdjustPlusSql {
    @Resource
    private SysDrugMapper sysDrugMapper;
    @Resource
    private SysMaterialMapper sysMaterialMapper ;
    @Resource
    private  SysMaterialInventorySimpleMapper sysMaterialInventorySimpleMapper;
    @Resource
    private SysDrugInventoryMapper sysDrugInventoryMapper;
    /**
     * 获取药品
     */
    public Page<SysDrugVo> getDrugList(Page page, SysDrugAdjustSearchDto dto) {
        // The nested and(...) puts the OR terms in parentheses, giving delFlag = '0' AND (id LIKE
        // … OR name LIKE … OR …) AND tenantId = …; without the grouping, a matching OR term would
        // escape the delete and tenant filters.
        Page<SysDrugEntity> drugEntityIPage = sysDrugMapper.selectPage(page, Wrappers.<SysDrugEntity>lambdaQuery()
                .eq(SysDrugEntity::getDelFlag,"0")
                .and(query->{
                    // Each like is a contains match on the same search text, so "amox" matches any
                    // row whose id, name, pinyin code, manufacturer or third code contains it.
                    query.or().like(SysDrugEntity::getId,dto.getSearch())
                            .or().like(SysDrugEntity::getDrugsName,dto.getSearch())
                            .or().like(SysDrugEntity::getDrugsNamePinyinCode,dto.getSearch())
                            .or().like(SysDrugEntity::getManufacturer,dto.getSearch())
                            .or().like(SysDrugEntity::getThirdCode,dto.getSearch());
                })
                .eq(SysDrugEntity::getTenantId,dto.getTenantId()));
        List<SysDrugVo> listVo=BeanUtil.copyList(drugEntityIPage.getRecords(),SysDrugVo.class);
        // Only records, total and pages are copied into the result page; current and size are not
        // set from the query result.
        Page<SysDrugVo> p=new Page<>();
        p.setRecords(listVo);
        p.setTotal(drugEntityIPage.getTotal());
        p.setPages(drugEntityIPage.getPages());
        return p;
    }

    /**
     * 获取耗材
     */
    public Page<SysMaterialVo> getMaterialList(Page page, SysDrugAdjustSearchDto dto) {

        // Same grouping as the drug query, so the tenant and delete-flag filters apply to every OR
        // term.
        Page<SysMaterialEntity> materialEntityIPage = sysMaterialMapper.selectPage(page, Wrappers.<SysMaterialEntity>lambdaQuery()
                .and(query->{
                    query.or().like(SysMaterialEntity::getId,dto.getSearch())
                            .or().like(SysMaterialEntity::getMaterialName,dto.getSearch())
                            .or().like(SysMaterialEntity::getMaterialPinyin,dto.getSearch())
                            .or().like(SysMaterialEntity::getManufacturer,dto.getSearch())
                            .or().like(SysMaterialEntity::getThirdCode,dto.getSearch());
                })
                .eq(SysMaterialEntity::getTenantId,dto.getTenantId())
                .eq(SysMaterialEntity::getDelFlag,"0"));
        List<SysMaterialVo> listVo=BeanUtil.copyList(materialEntityIPage.getRecords(),SysMaterialVo.class);
        // Fills the drug-named fields so material rows can be read through the same properties as
        // drug rows.
        for(SysMaterialVo n:listVo){
            n.setDrugsName(n.getMaterialName());
            n.setSpecifications(n.getMaterialSpecifications());
        }
        Page<SysMaterialVo> p=new Page<>();
        p.setTotal(materialEntityIPage.getTotal());
        p.setPages(materialEntityIPage.getPages());
        p.setRecords(listVo);
        return p;
    }




}
