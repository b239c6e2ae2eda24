//! Part of the STAND-IN for the core (see lib.rs): moderation on this desk. A message is reported,
//! decided (dismissed or removed), reversed, appealed and the appeal answered; every step is a row
//! of the room's moderation log, whose transparency export carries no message text. The triage
//! hint comes from plain rules on the reason: the stand-in has no model. Cases are kept per room in
//! the data folder and are this desk's own: the relay sync does not carry them.

use crate::api::{this, Ptr};
use crate::ffi::{call, text, RustBuffer, RustCallStatus};
use crate::state::{named, new_id, now_ms, Space, State};
use crate::wire::{Reader, Wire};

/// ModStatus, 1-based as on the wire.
const OPEN: i32 = 1;
const DISMISSED: i32 = 2;
const REMOVED: i32 = 3;
const RESTORED: i32 = 4;
/// ModAppealStatus, 1-based as on the wire.
const NO_APPEAL: i32 = 1;
const FILED: i32 = 2;
const UPHELD: i32 = 3;
const GRANTED: i32 = 4;

/// The schema every line of the transparency export names.
const SCHEMA: &str = "tern.moderation.transparency/v1";

/// The triage rules, first match wins: queue, priority, rule name, words looked for in the reason.
const RULES: [(&str, &str, &str, &[&str]); 2] = [
    ("safety", "high", "safety-words", &["threat", "violen", "harm", "abuse", "child", "kill"]),
    ("spam", "low", "spam-words", &["spam", "scam", "phish", "advert"]),
];

/// One report on a message, with what the message was when it was reported.
pub struct Case {
    pub id: String,
    pub channel: String,
    pub message: String,
    pub author: String,
    pub author_origin: String,
    pub reporter: String,
    pub reporter_origin: String,
    pub reason: String,
    pub excerpt: String,
    pub status: i32,
    pub appeal: i32,
}

/// One row of the moderation log; the ground and rule are those of a decision.
pub struct LogRow {
    pub at: i64,
    pub report: String,
    pub action: String,
    pub facts: String,
    pub ground: String,
    pub rule: String,
}

/// The triage of a reason: queue, priority and the rule that matched ("" for none).
fn triage(reason: &str) -> (&'static str, &'static str, &'static str) {
    let r = reason.to_lowercase();
    RULES
        .iter()
        .find(|(_, _, _, words)| words.iter().any(|w| r.contains(w)))
        .map(|(q, p, rule, _)| (*q, *p, *rule))
        .unwrap_or(("general", "normal", ""))
}

/// Whether the message with this id was removed by a decision that stands.
pub fn removed(st: &State, message: &str) -> bool {
    st.spaces.iter().flat_map(|s| &s.cases).any(|c| c.message == message && c.status == REMOVED)
}

/// Reads a `case` or `modlog` line into the room.
pub fn read_line(s: &mut Space, f: &[String]) -> Option<()> {
    let num = |i: usize| f.get(i).and_then(|v| v.parse::<i64>().ok());
    let g = |i: usize| f.get(i).cloned();
    if f[0] == "case" {
        s.cases.push(Case {
            id: g(1)?, channel: g(2)?, message: g(3)?, author: g(4)?, author_origin: g(5)?, reporter: g(6)?,
            reporter_origin: g(7)?, reason: g(8)?, excerpt: g(9)?, status: num(10)? as i32, appeal: num(11)? as i32,
        });
    } else {
        s.modlog.push(LogRow { at: num(1)?, report: g(2)?, action: g(3)?, facts: g(4)?, ground: g(5)?, rule: g(6)? });
    }
    Some(())
}

/// Writes the room's `case` and `modlog` lines.
pub fn save_lines(s: &Space, line: &mut dyn FnMut(&[String])) {
    for c in &s.cases {
        line(&[
            "case".into(), c.id.clone(), c.channel.clone(), c.message.clone(), c.author.clone(), c.author_origin.clone(),
            c.reporter.clone(), c.reporter_origin.clone(), c.reason.clone(), c.excerpt.clone(), c.status.to_string(),
            c.appeal.to_string(),
        ]);
    }
    for r in &s.modlog {
        line(&["modlog".into(), r.at.to_string(), r.report.clone(), r.action.clone(), r.facts.clone(), r.ground.clone(), r.rule.clone()]);
    }
}

/// A JSON string, quoted and escaped.
fn json(s: &str) -> String {
    let mut out = String::from("\"");
    for ch in s.chars() {
        match ch {
            '"' => out.push_str("\\\""),
            '\\' => out.push_str("\\\\"),
            c if (c as u32) < 0x20 => out.push_str(&format!("\\u{:04x}", c as u32)),
            c => out.push(c),
        }
    }
    out.push('"');
    out
}

impl Case {
    /// Whether I may appeal: the reporter of a dismissed report, the author of a removed message,
    /// while no appeal was filed.
    fn i_can_appeal(&self, me: &str) -> bool {
        self.appeal == NO_APPEAL
            && match self.status {
                DISMISSED => self.reporter_origin == me,
                REMOVED => self.author_origin == me,
                _ => false,
            }
    }

    /// ModCase.
    fn write(&self, w: &mut Wire, s: &Space, me: &str) {
        let (queue, priority, _) = triage(&self.reason);
        let channel = s.channel(&self.channel).map(|c| c.name.as_str()).unwrap_or("");
        w.str(&self.id).str(queue).str(priority).i32(self.status).i32(self.appeal).bool(self.i_can_appeal(me));
        w.str(channel).str(&self.message).str(&self.author).str(&self.reporter).str(&self.reason).str(&self.excerpt);
    }
}

impl Space {
    fn case(&self, report: &str) -> Result<&Case, String> {
        self.cases.iter().find(|c| c.id == report).ok_or_else(|| "No such report in this room.".to_string())
    }

    fn case_mut(&mut self, report: &str) -> Result<&mut Case, String> {
        self.cases.iter_mut().find(|c| c.id == report).ok_or_else(|| "No such report in this room.".to_string())
    }

    fn log(&mut self, report: &str, action: &str, facts: &str, ground: &str, rule: &str) {
        let row = LogRow { at: now_ms(), report: report.into(), action: action.into(), facts: facts.into(), ground: ground.into(), rule: rule.into() };
        self.modlog.push(row);
    }
}

impl State {
    /// Reports a message in the room; returns the new case's index.
    fn report(&mut self, space: &str, channel: &str, message: &str, reason: &str) -> Result<usize, String> {
        let reason = named(reason, "A report needs a reason.")?;
        let (me, reporter) = (self.device.clone(), self.name.clone());
        let s = self.space_mut(space)?;
        let m = s.channel(channel)?.message(message)?;
        let case = Case {
            id: new_id(), channel: channel.into(), message: message.into(), author: m.author.clone(), author_origin: m.origin.clone(),
            reporter, reporter_origin: me, excerpt: m.body.chars().take(120).collect(), reason, status: OPEN, appeal: NO_APPEAL,
        };
        s.log(&case.id, "reported", &case.reason, "", "");
        s.cases.push(case);
        Ok(s.cases.len() - 1)
    }

    /// Decides an open (or restored) report: 1 dismisses, 2 removes the message, on ground 1 (the
    /// terms) or 2 (the law), with the rule and the facts found.
    fn decide(&mut self, space: &str, report: &str, outcome: i32, ground: i32, rule: &str, facts: &str) -> Result<(), String> {
        let facts = named(facts, "A decision needs the facts it rests on.")?;
        let s = self.space_mut(space)?;
        let c = s.case_mut(report)?;
        if c.status != OPEN && c.status != RESTORED {
            return Err("This report is decided already; reverse the decision first.".to_string());
        }
        let (status, action) = if outcome == 2 { (REMOVED, "removed") } else { (DISMISSED, "dismissed") };
        c.status = status;
        c.appeal = NO_APPEAL;
        s.log(report, action, &facts, if ground == 2 { "law" } else { "terms" }, rule.trim());
        Ok(())
    }

    /// Reverses a decision: the case reads RESTORED (a removed message shows again).
    fn reverse(&mut self, space: &str, report: &str, facts: &str) -> Result<(), String> {
        let s = self.space_mut(space)?;
        let c = s.case_mut(report)?;
        if c.status != DISMISSED && c.status != REMOVED {
            return Err("Only a decision can be reversed, and this report has none standing.".to_string());
        }
        c.status = RESTORED;
        s.log(report, "reversed", facts.trim(), "", "");
        Ok(())
    }

    /// Files my appeal of the decision on a case.
    fn appeal(&mut self, space: &str, report: &str, note: &str) -> Result<(), String> {
        let me = self.device.clone();
        let s = self.space_mut(space)?;
        let c = s.case_mut(report)?;
        if !c.i_can_appeal(&me) {
            return Err("Only the reporter of a dismissed report, or the author of a removed message, can appeal it, once.".to_string());
        }
        c.appeal = FILED;
        s.log(report, "appealed", note.trim(), "", "");
        Ok(())
    }

    /// Answers a filed appeal: granting overturns the decision (RESTORED), otherwise it stands (UPHELD).
    fn answer(&mut self, space: &str, report: &str, grant: bool, facts: &str) -> Result<(), String> {
        let s = self.space_mut(space)?;
        let c = s.case_mut(report)?;
        if c.appeal != FILED {
            return Err("There is no appeal to answer on this report.".to_string());
        }
        c.appeal = if grant { GRANTED } else { UPHELD };
        if grant {
            c.status = RESTORED;
        }
        s.log(report, if grant { "appeal granted" } else { "appeal upheld" }, facts.trim(), "", "");
        Ok(())
    }
}

/// The room's cases (all of them, or only mine) as a sequence of ModCase.
fn case_list(ptr: Ptr, space: RustBuffer, only_mine: bool) -> Result<RustBuffer, String> {
    this(ptr).read(|st| {
        let s = st.space(&text(space))?;
        let cases: Vec<&Case> = s.cases.iter().filter(|c| !only_mine || c.reporter_origin == st.device).collect();
        let mut w = Wire::new();
        w.i32(cases.len() as i32);
        for c in cases {
            c.write(&mut w, s, &st.device);
        }
        Ok(w.done())
    })
}

/// Runs a change to the room's moderation; the room's observers are told.
fn moderate(ptr: Ptr, space: RustBuffer, f: impl FnOnce(&mut State, &str) -> Result<(), String>) -> Result<(), String> {
    let id = text(space);
    this(ptr).change(|s| f(s, &id).map(|_| ((), id.clone())))
}

/// Returns the new ModCase.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_report_message(
    ptr: Ptr, space_id: RustBuffer, channel_id: RustBuffer, message_id: RustBuffer, reason_text: RustBuffer, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        let id = text(space_id);
        this(ptr).change(|s| {
            let i = s.report(&id, &text(channel_id), &text(message_id), &text(reason_text))?;
            let room = s.space(&id)?;
            let mut w = Wire::new();
            room.cases[i].write(&mut w, room, &s.device);
            Ok((w.done(), id.clone()))
        })
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_act_on_report(
    ptr: Ptr, space_id: RustBuffer, report_id: RustBuffer, outcome: RustBuffer, ground: RustBuffer, rule: RustBuffer,
    facts: RustBuffer, st: &mut RustCallStatus,
) {
    call(st, (), || {
        let (report, rule, facts) = (text(report_id), text(rule), text(facts));
        let (outcome, ground) = (Reader::new(outcome).i32().unwrap_or(0), Reader::new(ground).i32().unwrap_or(0));
        moderate(ptr, space_id, |s, id| s.decide(id, &report, outcome, ground, &rule, &facts))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_moderation_cases(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || case_list(ptr, space_id, false))
}

/// The cases I reported in the room ("About me").
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_my_moderation(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || case_list(ptr, space_id, true))
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_reverse_moderation_decision(
    ptr: Ptr, space_id: RustBuffer, report_id: RustBuffer, facts: RustBuffer, st: &mut RustCallStatus,
) {
    call(st, (), || {
        let (report, facts) = (text(report_id), text(facts));
        moderate(ptr, space_id, |s, id| s.reverse(id, &report, &facts))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_file_moderation_appeal(
    ptr: Ptr, space_id: RustBuffer, report_id: RustBuffer, note: RustBuffer, st: &mut RustCallStatus,
) {
    call(st, (), || {
        let (report, note) = (text(report_id), text(note));
        moderate(ptr, space_id, |s, id| s.appeal(id, &report, &note))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_resolve_moderation_appeal(
    ptr: Ptr, space_id: RustBuffer, report_id: RustBuffer, grant: i8, facts: RustBuffer, st: &mut RustCallStatus,
) {
    call(st, (), || {
        let (report, facts) = (text(report_id), text(facts));
        moderate(ptr, space_id, |s, id| s.answer(id, &report, grant != 0, &facts))
    })
}

/// The room's moderation log, oldest first, as a sequence of ModLogEntry.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_moderation_log(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let room = s.space(&text(space_id))?;
            let mut w = Wire::new();
            w.i32(room.modlog.len() as i32);
            for r in &room.modlog {
                w.i64(r.at).str(&r.report).str(&r.action).str(&r.facts);
            }
            Ok(w.done())
        })
    })
}

/// One JSON line per log row: when, which report, what was done, and the decision's ground and
/// rule. Reasons, facts and notes are free text that may quote a message, so none is exported.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_transparency_export(ptr: Ptr, space_id: RustBuffer, st: &mut RustCallStatus) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        this(ptr).read(|s| {
            let room = s.space(&text(space_id))?;
            let mut out = String::new();
            for r in &room.modlog {
                let queue = room.case(&r.report).map(|c| triage(&c.reason).0).unwrap_or("");
                out.push_str(&format!(
                    "{{\"schema\":{},\"atMs\":{},\"reportId\":{},\"action\":{},\"queue\":{},\"ground\":{},\"rule\":{}}}\n",
                    json(SCHEMA), r.at, json(&r.report), json(&r.action), json(queue), json(&r.ground), json(&r.rule),
                ));
            }
            Ok(RustBuffer::from_vec(out.into_bytes()))
        })
    })
}

/// The triage hint for a report: the rules' reading of its reason. The stand-in runs no model, so
/// `model_path` is taken and left unused and the hint says it used none.
#[no_mangle]
pub extern "C" fn uniffi_tern_mobile_fn_method_ternclient_moderation_ai_note(
    ptr: Ptr, space_id: RustBuffer, report_id: RustBuffer, model_path: RustBuffer, st: &mut RustCallStatus,
) -> RustBuffer {
    call(st, RustBuffer::none(), || {
        drop(text(model_path));
        this(ptr).read(|s| {
            let c = s.space(&text(space_id))?.case(&text(report_id))?;
            let (queue, priority, rule) = triage(&c.reason);
            let note = if rule.is_empty() {
                format!("No rule matches the reason: the {} queue, {} priority.", queue, priority)
            } else {
                format!("The reason matches {}: the {} queue, {} priority.", rule, queue, priority)
            };
            let caveat = "A hint from words in the reason only; no model read the message. A moderator decides.";
            let mut w = Wire::new();
            // reportId, note, caveat, generatedBy, fullySupported, unsupported (none)
            w.str(&c.id).str(&note).str(caveat).str("rules").bool(true).i32(0);
            // usedModel, state UNAVAILABLE, queue, priority, matchedRule
            w.bool(false).i32(1).str(queue).str(priority).str(rule);
            Ok(w.done())
        })
    })
}
