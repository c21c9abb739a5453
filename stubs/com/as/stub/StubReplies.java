/*
 * Part of the stand-in for the ERP server, which is not rebuilt: the answers come from a JSON data
 * file, not from a database.
 */
package com.as.stub;

import com.as.common.Message;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.cfg.JsonNodeFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.jsontype.BasicPolymorphicTypeValidator;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Builds the stand-in's reply to each message from the data file. The file has three sections:
 * <ul>
 * <li>{@code lookup}: the reply to the start-up request (code LOOKUP_DATA);</li>
 * <li>{@code reports}: per report code (or, for a request without a code, its class's simple
 * name) the reply class, the property that holds the rows, the rows' class and the rows; the rows
 * are kept only where they match the request's ids and dates;</li>
 * <li>{@code submissions}: per code (or class name) the reply to a submission; a submission not
 * listed is answered with a plain {@link Message}. Submissions are kept in memory.</li>
 * </ul>
 * A reply spec holds {@code reply} (class name, default Message), {@code property},
 * {@code rowClass} and {@code rows}, or {@code lists} (property: {rowClass, rows}), {@code fields}
 * (fixed reply values), {@code overrides} (fixed reply values that replace the request's own, for
 * example the rates a detail reply answers with), {@code dateField} (the rows' date, default
 * {@code date}), {@code idFields} (request id: the row property it is matched against where not
 * the one of its own name, for example a lot id that carries an item) and, for a submission,
 * {@code ifPresent} (the request property that makes the message a submission); a report spec
 * may instead name another code's spec in {@code sameAs}.
 * Objects inside untyped lists of the data classes name their class in {@code "@class"}.
 * Every reply carries the request's code, dates and ids.
 */
final class StubReplies {

    /** The request properties that name what it asks for, in the order they are read. */
    private static final String[] CODE_PROPERTIES = {"reportType", "requestType", "reportCode", "msg_key", "command",
        "queryName"};

    private final ObjectMapper mapper;
    private final JsonNode lookup;
    private final JsonNode reports;
    private final JsonNode submissionReplies;
    private final List<Message> submissions = Collections.synchronizedList(new ArrayList<>());
    private final List<Message> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<Class<?>, Map<String, PropertyDescriptor>> beanProperties = new HashMap<>();

    StubReplies(Path dataFile) throws IOException {
        mapper = JsonMapper.builder()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true)
                .configure(JsonNodeFeature.STRIP_TRAILING_BIGDECIMAL_ZEROES, false)
                .defaultDateFormat(new SimpleDateFormat("yyyy-MM-dd"))
                .activateDefaultTyping(BasicPolymorphicTypeValidator.builder().allowIfSubType("com.as.").build(),
                        ObjectMapper.DefaultTyping.JAVA_LANG_OBJECT, JsonTypeInfo.As.PROPERTY)
                .build();
        JsonNode root = mapper.readTree(dataFile.toFile());
        lookup = root.path("lookup");
        reports = root.path("reports");
        submissionReplies = root.path("submissions");
    }

    List<Message> getSubmissions() {
        synchronized (submissions) {
            return new ArrayList<>(submissions);
        }
    }

    List<Message> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The reply to one message; prints one line naming what arrived. */
    Message answer(Message request) throws ReflectiveOperationException, IOException {
        requests.add(request);
        String code = codeOf(request);
        String key = code != null ? code : request.getClass().getSimpleName();
        JsonNode submission = submissionReplies.get(key);
        JsonNode report = reports.get(key);
        while (report != null && report.has("sameAs")) {
            report = reports.get(report.get("sameAs").asText());
        }
        if ("LOOKUP_DATA".equals(code)) {
            Message reply = build(lookup, request, code, false);
            System.out.println("lookup " + code + sizes(reply));
            return reply;
        } else if (report != null && (submission == null || !isPresent(request, submission.path("ifPresent")))) {
            Message reply = build(report, request, code, true);
            Object rows = report.has("property") ? read(reply, report.get("property").asText()) : null;
            System.out.println("report " + key + " rows=" + (rows instanceof Collection ? ((Collection) rows).size() : 0));
            return reply;
        }
        submissions.add(request);
        System.out.println("received " + request.getClass().getSimpleName() + " " + (code == null ? "-" : code)
                + sizes(request));
        return build(submission == null ? mapper.createObjectNode() : submission, request, code, false);
    }

    /** The request's code: its first non-empty code property. */
    private String codeOf(Message request) throws ReflectiveOperationException {
        for (String name : CODE_PROPERTIES) {
            Object value = read(request, name);
            if (value instanceof String && !((String) value).trim().isEmpty()) {
                return ((String) value).trim();
            }
        }
        return null;
    }

    private boolean isPresent(Message request, JsonNode property) throws ReflectiveOperationException {
        if (property.isMissingNode()) {
            return true;
        }
        Object value = read(request, property.asText());
        return value != null && !(value instanceof Collection && ((Collection) value).isEmpty());
    }

    /**
     * A reply of the spec's class: its fixed fields, then the request's own code, dates and ids
     * (every simple property the request sets and the reply has), then its rows.
     */
    private Message build(JsonNode spec, Message request, String code, boolean filter)
            throws ReflectiveOperationException, IOException {
        Class<?> replyClass = spec.has("reply") ? Class.forName(spec.get("reply").asText()) : Message.class;
        Message reply = (Message) replyClass.getDeclaredConstructor().newInstance();
        if (spec.has("fields")) {
            mapper.readerForUpdating(reply).readValue(spec.get("fields"));
        }
        for (PropertyDescriptor property : properties(request.getClass()).values()) {
            PropertyDescriptor target = properties(replyClass).get(property.getName());
            Object value = read(request, property.getName());
            if (target != null && target.getWriteMethod() != null && isSimple(property.getPropertyType())
                    && target.getPropertyType().equals(property.getPropertyType()) && !isEmpty(value)) {
                target.getWriteMethod().invoke(reply, value);
            }
        }
        if (isEmpty(reply.getReportType()) && code != null) {
            reply.setReportType(code);
        }
        if (spec.has("overrides")) {
            mapper.readerForUpdating(reply).readValue(spec.get("overrides"));
        }
        String dateField = spec.path("dateField").asText("date");
        if (spec.has("property")) {
            write(reply, spec.get("property").asText(), rows(spec, request, dateField, filter));
        }
        for (Map.Entry<String, JsonNode> list : spec.path("lists").properties()) {
            write(reply, list.getKey(), rows(list.getValue(), request, dateField, filter));
        }
        return reply;
    }

    /** The spec's rows as objects of its row class, with the filter only those matching the request. */
    private Vector<Object> rows(JsonNode spec, Message request, String dateField, boolean filter)
            throws ReflectiveOperationException, IOException {
        Class<?> rowClass = Class.forName(spec.get("rowClass").asText());
        Vector<Object> rows = new Vector<>();
        for (JsonNode node : spec.path("rows")) {
            Object row = mapper.treeToValue(node, rowClass);
            if (!filter || matches(request, row, dateField, spec.path("idFields"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Whether the row matches the request: every id ({@code ...Id}) above zero in the request that
     * the row holds above zero (under the name idFields gives, else its own) is the same, and the
     * row's date lies within the request's from and to dates where both have them.
     */
    private boolean matches(Message request, Object row, String dateField, JsonNode idFields)
            throws ReflectiveOperationException {
        for (PropertyDescriptor property : properties(request.getClass()).values()) {
            String name = property.getName();
            if (name.length() > 2 && name.endsWith("Id") && (property.getPropertyType() == long.class
                    || property.getPropertyType() == int.class)) {
                long wanted = ((Number) read(request, name)).longValue();
                Object held = read(row, idFields.path(name).asText(name));
                if (wanted > 0 && held instanceof Number && ((Number) held).longValue() > 0
                        && ((Number) held).longValue() != wanted) {
                    return false;
                }
            }
        }
        Object date = read(row, dateField);
        Object from = read(request, "fromDate");
        Object to = read(request, "toDate");
        if (date instanceof Date) {
            LocalDate day = toLocalDate((Date) date);
            if ((from instanceof Date && day.isBefore(toLocalDate((Date) from)))
                    || (to instanceof Date && day.isAfter(toLocalDate((Date) to)))) {
                return false;
            }
        }
        return true;
    }

    private static LocalDate toLocalDate(Date date) {
        return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The sizes of the bean's non-empty lists, for example " items=2". */
    private String sizes(Object bean) throws ReflectiveOperationException {
        StringBuilder text = new StringBuilder();
        for (String name : properties(bean.getClass()).keySet()) {
            Object value = read(bean, name);
            if (value instanceof Collection && !((Collection) value).isEmpty()) {
                text.append(' ').append(name).append('=').append(((Collection) value).size());
            }
        }
        return text.toString();
    }

    private static boolean isSimple(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Boolean.class
                || Number.class.isAssignableFrom(type) || Date.class.isAssignableFrom(type);
    }

    private static boolean isEmpty(Object value) {
        return value == null || Boolean.FALSE.equals(value) || (value instanceof String && ((String) value).isEmpty())
                || (value instanceof BigDecimal && ((BigDecimal) value).signum() == 0)
                || (value instanceof Number && !(value instanceof BigDecimal) && ((Number) value).doubleValue() == 0);
    }

    /** The bean's property of that name, or null when it has none. */
    private Object read(Object bean, String name) throws ReflectiveOperationException {
        PropertyDescriptor property = properties(bean.getClass()).get(name);
        return property == null || property.getReadMethod() == null ? null : property.getReadMethod().invoke(bean);
    }

    private void write(Object bean, String name, Object value) throws ReflectiveOperationException {
        PropertyDescriptor property = properties(bean.getClass()).get(name);
        if (property == null || property.getWriteMethod() == null) {
            throw new NoSuchMethodException(bean.getClass().getName() + " has no property " + name);
        }
        property.getWriteMethod().invoke(bean, value);
    }

    private synchronized Map<String, PropertyDescriptor> properties(Class<?> type) throws ReflectiveOperationException {
        Map<String, PropertyDescriptor> byName = beanProperties.get(type);
        if (byName == null) {
            byName = new HashMap<>();
            try {
                for (PropertyDescriptor property : Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors()) {
                    byName.put(property.getName(), property);
                }
            } catch (IntrospectionException e) {
                throw new InvocationTargetException(e);
            }
            beanProperties.put(type, byName);
        }
        return byName;
    }
}
