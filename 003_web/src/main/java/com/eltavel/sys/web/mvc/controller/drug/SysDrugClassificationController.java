/*
 * Manages drug categories under /drugClassification: a tenant-scoped category tree, save-or-update
 * and batch removal of categories, and assigning drugs to categories through a middle table.
 * Assigning keeps two places in step. It replaces the middle-table row for each drug and also
 * writes the category id and name onto the drug record itself. Unassigning reads the middle rows,
 * clears those drug fields, then deletes the rows. Tenant values used in conditions and stamps
 * come from CommonRequest, and the two mapping endpoints that write run in a transaction.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.SysDrugClassificationMiddleDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.SysDrugClassificationEntity;
import com.eltavel.sys.api.model.drug.SysDrugClassificationMiddleEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugClassificationMiddleService;
import com.eltavel.sys.web.service.SysDrugClassificationService;
import com.eltavel.sys.web.service.SysDrugService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 药品分类管理
 */
@RestController
@RequestMapping(value = "/drugClassification")
public class SysDrugClassificationController {

    private static Logger logger = LoggerFactory.getLogger(SysDrugClassificationController.class);
    /**
     * Collaborators are final and set once by the constructor. middleService owns the
     * drug-to-category link rows, while sysDrugService updates the drug records.
     */
    private final SysDrugClassificationService drugClassificationService;
    private final CommonRequest commonRequest;
    private final SysDrugClassificationMiddleService middleService;

    private final SysDrugService sysDrugService;

    @ApiOperation(value = "药品分类[树形]", httpMethod = "GET", notes = "药品分类[树形]")
    @GetMapping("/queryTree")
    @AntiRefresh
    public ResponseData queryTree(SysDrugClassificationEntity sysDrugClassification) {
        // Replaces any tenant in the query parameters, so the tree is built only from the caller's
        // tenant.
        sysDrugClassification.setTenantId(commonRequest.getTenant());
        return ResponseData.success(drugClassificationService.queryTree(sysDrugClassification));
    }

    @UserOptLogger(operation= "药品分类管理模块")
    @PostMapping("/saveUpdate")
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdates(@RequestBody SysDrugClassificationEntity sysDrugClassification) {
        // Create id and create time are set only for a new record; update fields are set on every
        // call.
        sysDrugClassification.setTenantId(commonRequest.getTenant());
        if (sysDrugClassification.getId() == null) {
            sysDrugClassification.setCreateId(commonRequest.getUserId());
            sysDrugClassification.setCreateTime(new Date());
        }
        sysDrugClassification.setUpdateId(commonRequest.getUserId());
        sysDrugClassification.setUpdateTime(new Date());
        // Both checks use StrUtil.isEmpty, so null and an empty string fail while a blank string
        // passes. The service is reached only when both parentId and name are present.
        if (StrUtil.isEmpty(sysDrugClassification.getParentId())){
            throw new BusinessException("父级parentId不能为空！{parentId}" + sysDrugClassification.getParentId());
        }
        if (StrUtil.isEmpty(sysDrugClassification.getName())){
            throw new BusinessException("名称不能为空！{name}！" + sysDrugClassification.getName());
        }
        return ResponseData.success(drugClassificationService.saveOrUpdate(sysDrugClassification)).msg("保存或修改成功");
    }

    @UserOptLogger(operation= "药品分类管理模块")
    @PostMapping("/removes")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public ResponseData removes(@ApiParam(value = "主键集合", required = true) @RequestBody Long[] ids) {
        return ResponseData.success(drugClassificationService.removes(ids));
    }


    @ApiOperation(value = "列表", httpMethod = "GET", notes = "列表")
    @GetMapping("/classPage")
    @AntiRefresh
    public ResponseData classPage(Page<SysDrugClassificationMiddleDto> pager, SysDrugClassificationMiddleDto dto) {
        // Scopes the page query to the caller's tenant before delegating.
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(drugClassificationService.classPage(pager,dto));
    }

    /**
     * With the transaction, a BusinessException escaping the loop rolls back the removals and drug
     * updates already made, so a partial reassignment is not kept.
     */
    @UserOptLogger(operation= "药品分类下新增/编辑药品")
    @Transactional(rollbackFor = BusinessException.class)
    @PostMapping("/saveUpdateClass")
    @ApiOperation(value = "药品分类下新增或修改", httpMethod = "POST", notes = "药品分类下新增/编辑药品")
    public ResponseData saveUpdateClass(@RequestBody List<SysDrugClassificationMiddleEntity> sysDrugClassification) {
        // isEmptyIfStr is true here only for null, since the argument is a List. A null or empty
        // list therefore fails before any database work.
        if (StrUtil.isEmptyIfStr(sysDrugClassification) || sysDrugClassification.isEmpty()){
            throw new BusinessException("药品集合不能为空！{name}！" + sysDrugClassification);
        }
        // The first element's classification id is used to find the rows to remove for every drug.
        // For example, items for drugs D1 and D2 under category 7 delete rows (7, D1) and (7, D2)
        // for the tenant, while each drug update uses the item's own classification fields.
        Integer classificationId = sysDrugClassification.get(0).getClassificationId();
        sysDrugClassification.forEach(data->{
            data.setTenantId(commonRequest.getTenant());
            LambdaQueryWrapper<SysDrugClassificationMiddleEntity> middleEntityLambdaQueryWrapper = Wrappers.<SysDrugClassificationMiddleEntity>lambdaQuery()
                    .eq(SysDrugClassificationMiddleEntity::getClassificationId, classificationId)
                    .eq(SysDrugClassificationMiddleEntity::getTenantId, commonRequest.getTenant())
                    .eq(SysDrugClassificationMiddleEntity::getDrugId, data.getDrugId());
            // Deleting the existing link first lets the later saveBatch insert without duplicating
            // a drug under the same category.
            middleService.remove(middleEntityLambdaQueryWrapper);

            // Only the two classification fields are set on this entity, and the update is limited
            // to this drug's id within the tenant.
            SysDrugEntity upEntity = new SysDrugEntity();
            upEntity.setClassificationId(data.getClassificationId());
            upEntity.setClassificationName(data.getClassificationName());
            LambdaUpdateWrapper<SysDrugEntity> conditionUpdate = Wrappers.<SysDrugEntity>lambdaUpdate()
                    .eq(SysDrugEntity::getId,data.getDrugId())
                    .eq(SysDrugEntity::getTenantId,commonRequest.getTenant());
            sysDrugService.update(upEntity,conditionUpdate);
        });
        // Inserted after the loop, once every stale link is gone; each element already carries the
        // tenant set above.
        middleService.saveBatch(sysDrugClassification);
        return ResponseData.success().msg("保存或修改成功");
    }

    @UserOptLogger(operation= "每个药品分类下药品")
    @PostMapping("/removesMiddle")
    @Transactional(rollbackFor = BusinessException.class)
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public ResponseData removesMiddle(@ApiParam(value = "主键集合", required = true) @RequestBody Long[] ids) {
        // Rows are read before deletion because their drug ids are needed to clear the drug
        // records. The tenant condition leaves out ids belonging to other tenants, and a
        // BusinessException rolls back both writes below.
        List<SysDrugClassificationMiddleEntity> list = middleService.list(Wrappers.<SysDrugClassificationMiddleEntity>lambdaQuery()
                .in(SysDrugClassificationMiddleEntity::getId,ids)
                .eq(SysDrugClassificationMiddleEntity::getTenantId,commonRequest.getTenant()));
        List<String> collect = list.stream().map(SysDrugClassificationMiddleEntity::getDrugId).collect(Collectors.toList());

        // The classification id becomes null and the name an empty string. The tenant is set on
        // the entity for the service to use with the collected drug ids.
        SysDrugEntity drugEntity = new SysDrugEntity();
        drugEntity.setClassificationId(null);
        drugEntity.setClassificationName("");
        drugEntity.setTenantId(commonRequest.getTenant());
        sysDrugService.updateByClassification(drugEntity,collect);

        // Uses the same id and tenant conditions as the read above, so the rows removed are the
        // ones whose drugs were just cleared.
        middleService.remove(Wrappers.<SysDrugClassificationMiddleEntity>lambdaQuery()
                .in(SysDrugClassificationMiddleEntity::getId,ids)
                .eq(SysDrugClassificationMiddleEntity::getTenantId,commonRequest.getTenant()));
        return ResponseData.success().delete();
    }

    /**
     * This is the only constructor, so Spring injects all four collaborators through it.
     */
    public SysDrugClassificationController(SysDrugClassificationService drugClassificationService, CommonRequest commonRequest, SysDrugClassificationMiddleService middleService, SysDrugService sysDrugService) {
        this.drugClassificationService = drugClassificationService;
        this.commonRequest = commonRequest;
        this.middleService = middleService;
        this.sysDrugService = sysDrugService;
    }
}
