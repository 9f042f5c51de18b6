/*
 * Exposes HTTP endpoints for a tenant-scoped tree of categories, where each child stores its
 * parent's category code in parentId and "0" marks the top level. The save, select and
 * paged-select handlers take the tenant from CommonRequest rather than from the client. Save and
 * update also take the user id and name from CommonRequest for the audit fields. Save is the only
 * handler with its own checks: it rejects a name already used under the same parent and fills in
 * the parent's name before calling the service. Update and delete pass their bound entity straight
 * to the service.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.model.SysCategorySettingEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringPinYinUtil;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.SysCategorySettingVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysCategorySettingService;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysCategorySettingController {

    @Autowired
    private SysCategorySettingService sysCategorySettingService;

    @Autowired
    private CommonRequest commonRequest;
    /**
     * Fills in the defaults, audit fields and generated codes first. It then checks for a
     * duplicate name and resolves the parent, and only then saves, so a rejected request writes
     * nothing.
     */
    @RequestMapping("/sys/category/setting/save")
    public ResponseData sysCategorySettingSave(@RequestBody @Valid SysCategorySettingEntity entity) {
        Integer userId = commonRequest.getUserId();
        String userName = commonRequest.getUserName();
        Integer tenant = commonRequest.getTenant();
        Date date = new Date();
        // A missing parent means top level. This also guarantees parentId is non-null for the
        // equals call in the parent check below.
        if (entity.getParentId()== null){
            entity.setParentId("0");
        }
        entity.setTenantId(tenant);
        entity.setCreateId(userId);
        entity.setCreateName(userName);
        // Create and update audit fields share one Date instance, so a new row's two timestamps
        // are identical.
        entity.setCreateTime(date);
        entity.setUpdateId(userId);
        entity.setUpdateName(userName);
        entity.setUpdateTime(date);
        //生成首字母
        String firstChar = StringPinYinUtil.toFirstChar(entity.getCategoryName());
        // pyCode is derived from categoryName by StringPinYinUtil.toFirstChar.
        entity.setPyCode(firstChar);
        // The generated category code is the value that child categories carry as their parentId,
        // as the parent lookup below shows.
        entity.setCategoryCode(UUIDUtils.getRandom(0,true));
        //判断类目名称是否重复
        SysCategorySettingEntity sysCategorySettingEntity = new SysCategorySettingEntity();
        sysCategorySettingEntity.setCategoryName(entity.getCategoryName());
        sysCategorySettingEntity.setParentId(entity.getParentId());
        sysCategorySettingEntity.setTenantId(tenant);
        // The probe carries name, parent and tenant; only the total is read, so the default Page's
        // size does not matter.
        IPage<SysCategorySettingEntity> sysCategorySettingEntityIPage =  sysCategorySettingService.sysCategorySettingSelectPage(new Page(), sysCategorySettingEntity);
        if (sysCategorySettingEntityIPage.getTotal()==0){
            //给父类名称赋值
            if (entity.getParentName()==null || entity.getParentName().equals("")){
                SysCategorySettingEntity selName = new SysCategorySettingEntity();
                selName.setTenantId(tenant);
                // Matches the parent by its category code, not by a row id.
                selName.setCategoryCode(entity.getParentId());
                IPage<SysCategorySettingEntity> getName =  sysCategorySettingService.sysCategorySettingSelectPage(new Page(), selName);
                if (getName.getTotal() > 0){
                    // If several rows match, the first record's name is used.
                    String categoryName = getName.getRecords().get(0).getCategoryName();
                    entity.setParentName(categoryName);
                }else {
                    // With parent "0" and no matching row, the category is saved with no parent
                    // name; any other unknown parent is rejected.
                    if (!entity.getParentId().equals("0")){
                        return ResponseData.error("父类不存在");
                    }
                }

            }
            sysCategorySettingService.sysCategorySettingSave(entity);
            return ResponseData.success();
        }else {
            return ResponseData.error("类目名称重复");
        }
    }

    /**
     * Returns value objects for the children of one parent, defaulting to the top level when
     * parentId is omitted.
     */
    @GetMapping("/sys/category/setting/select")
    public ResponseData sysCategorySettingSelect(SysCategorySettingEntity entity) {
        if (entity.getParentId() == null) {
            entity.setParentId("0");
        }
        entity.setTenantId(commonRequest.getTenant());
        List<SysCategorySettingVo> list = sysCategorySettingService.sysCategorySettingSelect(entity.getParentId(), entity.getTenantId());
        return ResponseData.success(list);
    }

    /**
     * Both the page and the filter entity are bound from request parameters; the tenant is always
     * replaced by the caller's.
     */
    @GetMapping("/sys/category/setting/selectPage")
    public ResponseData sysCategorySettingSelectPage(Page page,SysCategorySettingEntity entity) {
        entity.setTenantId(commonRequest.getTenant());
        IPage<SysCategorySettingEntity> list = sysCategorySettingService.sysCategorySettingSelectPage(page,entity);
        return ResponseData.success(list);
    }

    /**
     * Only the update audit fields are stamped; creator fields and tenant are left as sent. pyCode
     * is recomputed only when a non-empty name arrives, so an update without a name keeps the
     * stored code.
     */
    @RequestMapping("/sys/category/setting/update")
    public ResponseData sysCategorySettingUpdate(@RequestBody @Valid  SysCategorySettingEntity entity) {
        Integer userId = commonRequest.getUserId();
        String userName = commonRequest.getUserName();
        Date date = new Date();
        entity.setUpdateId(userId);
        entity.setUpdateName(userName);
        entity.setUpdateTime(date);
        if (entity.getCategoryName()!=null && !"".equals(entity.getCategoryName())) {
            entity.setPyCode(StringPinYinUtil.toFirstChar(entity.getCategoryName()));
        }
        sysCategorySettingService.sysCategorySettingUpdate(entity);
        return ResponseData.success();
    }

    @RequestMapping("/sys/category/setting/delete")
    public ResponseData sysCategorySettingDelete(@RequestBody @Valid SysCategorySettingEntity entity) {
        sysCategorySettingService.sysCategorySettingDelete(entity);
        return ResponseData.success();
    }
}
