/*
 * Wraps the injected RestHighLevelClient for three index operations, each sent with
 * EsConfig.COMMON_OPTIONS. It creates an index only when it is absent, writes a list of objects in
 * one bulk request, and searches several indices with a query capped at MAX_SIZE hits. Documents
 * go in as the JSON that fastjson builds from each object and come back as source maps, so field
 * names follow the objects' properties. IOExceptions from the client propagate to the caller.
 */
package com.eltavel.sys.web.mvc.config.es;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.elasticsearch.action.bulk.BulkItemResponse;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.CreateIndexResponse;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.xcontent.XContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Elasticsearch 索引创建、批量写入与查询（基于 EsConfig 的 RestHighLevelClient）
 */
@Component
public class ElasticsearchUtils {

    private static final Logger log = LoggerFactory.getLogger(ElasticsearchUtils.class);

    /**
     * 一次查询最多返回的条数
     */
    private static final int MAX_SIZE = 1000;

    @Resource
    private RestHighLevelClient restHighLevelClient;

    /**
     * 索引不存在时创建；返回调用后索引是否存在（已存在或创建成功为 true）
     */
    public boolean createIndex(String index) throws IOException {
        // The existence check runs first, so an index that already exists is reported as true
        // without a create call.
        if (restHighLevelClient.indices().exists(new GetIndexRequest(index), EsConfig.COMMON_OPTIONS)) {
            log.info("索引 {} 已存在", index);
            return true;
        }
        CreateIndexResponse response = restHighLevelClient.indices()
            .create(new CreateIndexRequest(index), EsConfig.COMMON_OPTIONS);
        // The result is the cluster's acknowledgement of the create request, not a fresh existence
        // check.
        return response.isAcknowledged();
    }

    /**
     * 把列表中的对象按 JSON 批量写入索引；对象有 id 字段时用它作文档 id（同 id 覆盖），否则由 ES 生成。
     * 返回写入成功的条数
     */
    public <T> int saveBatch(String index, List<T> list) throws IOException {
        // A null or empty list returns 0 at once, so no bulk call is sent with no actions in it.
        if (list == null || list.isEmpty()) {
            return 0;
        }
        BulkRequest bulkRequest = new BulkRequest();
        for (T item : list) {
            // JSON.toJSON turns a bean into a JSONObject; the cast requires each item to serialize
            // to a JSON object rather than an array or a plain value.
            JSONObject json = (JSONObject) JSON.toJSON(item);
            IndexRequest request = new IndexRequest(index).source(json.toJSONString(), XContentType.JSON);
            // The id is read from the converted JSON. For example, a MenuEsData with id 12 is
            // stored as document "12", so saving it again replaces that document.
            Object id = json.get("id");
            if (id != null) {
                request.id(String.valueOf(id));
            }
            bulkRequest.add(request);
        }
        // The whole list goes in one round trip. A failed item does not throw; it shows up only in
        // the per-item results.
        BulkResponse response = restHighLevelClient.bulk(bulkRequest, EsConfig.COMMON_OPTIONS);
        int success = 0;
        // Successes are counted item by item: 10 items with 2 mapping failures return 8, and the 2
        // failures are logged.
        for (BulkItemResponse item : response.getItems()) {
            if (item.isFailed()) {
                log.warn("ES 写入失败 index={} id={}: {}", index, item.getId(), item.getFailureMessage());
            } else {
                success++;
            }
        }
        return success;
    }

    /**
     * 在给定索引中按查询条件（如 matchQuery、fuzzyQuery）检索，返回命中文档的 source（最多 1000 条）
     */
    public List<Map<String, Object>> getList(List<String> indices, QueryBuilder queryBuilder) throws IOException {
        // A search over several indices merges their hits into one list.
        SearchRequest request = new SearchRequest(indices.toArray(new String[0]));
        // size caps the hits at 1000; matches beyond that are not returned, and no paging or
        // scrolling is done.
        request.source(new SearchSourceBuilder().query(queryBuilder).size(MAX_SIZE));
        SearchResponse response = restHighLevelClient.search(request, EsConfig.COMMON_OPTIONS);
        List<Map<String, Object>> result = new ArrayList<>();
        // Only each hit's source is kept, so score and index name are lost; the document id
        // survives only if the source has its own id field.
        for (SearchHit hit : response.getHits().getHits()) {
            result.add(hit.getSourceAsMap());
        }
        log.info("ES 查询 {} 命中 {} 条", indices, result.size());
        return result;
    }
}
