//! A minimal HTTP/1.1 client over a TcpStream, for the relay stand-in: plain http only (this
//! stand-in has no TLS), one request per connection, text bodies.

use std::io::{Read, Write};
use std::net::{TcpStream, ToSocketAddrs};
use std::time::Duration;

/// Whether the stand-in can reach this address at all (plain http).
pub fn reachable(url: &str) -> bool {
    url.starts_with("http://")
}

/// The address to ask over http for `url`: ws(s) is asked as http(s); others stand.
pub fn from_ws(url: &str) -> String {
    match url.strip_prefix("ws") {
        Some(rest) => format!("http{}", rest),
        None => url.to_string(),
    }
}

/// Sends the request and returns the body of a 2xx answer; anything else is a sentence.
pub fn request(method: &str, url: &str, body: &str) -> Result<String, String> {
    request_with(method, url, "", body)
}

/// [request] with more header lines, each ending in "\r\n" (a call pass's Authorization).
pub fn request_with(method: &str, url: &str, headers: &str, body: &str) -> Result<String, String> {
    let rest = url.strip_prefix("http://").ok_or_else(|| format!("The relay at {} needs TLS, which this stand-in lacks.", url))?;
    let (host, path) = rest.split_at(rest.find('/').unwrap_or(rest.len()));
    let path = if path.is_empty() { "/" } else { path };
    let authority = if host.contains(':') { host.to_string() } else { format!("{}:80", host) };
    let unreachable = |e: std::io::Error| format!("Could not reach the relay at {}: {}", url, e);
    let address = authority.to_socket_addrs().map_err(unreachable)?.next().ok_or_else(|| format!("No address for {}.", host))?;
    let mut stream = TcpStream::connect_timeout(&address, Duration::from_secs(3)).map_err(unreachable)?;
    stream.set_read_timeout(Some(Duration::from_secs(15))).map_err(unreachable)?;
    let head = format!(
        "{} {} HTTP/1.1\r\nHost: {}\r\nConnection: close\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: {}\r\n{}\r\n",
        method, path, host, body.len(), headers
    );
    stream.write_all(head.as_bytes()).and_then(|_| stream.write_all(body.as_bytes())).map_err(unreachable)?;
    let mut answer = Vec::new();
    stream.read_to_end(&mut answer).map_err(unreachable)?;
    let split = answer.windows(4).position(|w| w == b"\r\n\r\n").ok_or("The relay's answer was cut short.")?;
    let head = String::from_utf8_lossy(&answer[..split]).into_owned();
    let mut content = answer[split + 4..].to_vec();
    for line in head.lines().skip(1) {
        if let Some((name, value)) = line.split_once(':') {
            if name.trim().eq_ignore_ascii_case("content-length") {
                content.truncate(value.trim().parse().unwrap_or(content.len()));
            }
        }
    }
    let text = String::from_utf8_lossy(&content).into_owned();
    let status: u16 = head.split(' ').nth(1).and_then(|c| c.parse().ok()).unwrap_or(0);
    if !(200..300).contains(&status) {
        return Err(if text.trim().is_empty() { format!("The relay answered {}.", status) } else { text.trim().to_string() });
    }
    Ok(text)
}
