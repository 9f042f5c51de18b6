/*
 * Result holder for stock-take generation: entities grouped by string key, a separate error list
 * of entities, and a flag defaulting to true.
 */
package com.eltavel.sys.api.vo.drug;

import com.eltavel.sys.api.model.drug.DrugTakeStockEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Data
public class GenerateTakeStockVo {

    boolean flag = true;

    /**
     * LinkedHashMap keeps groups in first-insertion order.
     */
    private Map<String, List<DrugTakeStockEntity>> takeStockMap = new LinkedHashMap<>();

    private List<DrugTakeStockEntity> errorDrugTakeList = new ArrayList<>();
}
